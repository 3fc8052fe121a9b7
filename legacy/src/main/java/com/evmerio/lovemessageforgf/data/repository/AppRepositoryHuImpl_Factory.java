/*
 * Dagger factory building AppRepositoryHuImpl from an AppDaoHu provider. Every get() draws a DAO
 * and creates a new repository through the static newInstance, which also serves callers that
 * already hold a DAO.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoHu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryHuImpl_Factory implements Factory<AppRepositoryHuImpl> {
  private final Provider<AppDaoHu> daoProvider;

  public AppRepositoryHuImpl_Factory(Provider<AppDaoHu> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryHuImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryHuImpl_Factory create(Provider<AppDaoHu> daoProvider) {
    return new AppRepositoryHuImpl_Factory(daoProvider);
  }

  public static AppRepositoryHuImpl newInstance(AppDaoHu dao) {
    return new AppRepositoryHuImpl(dao);
  }
}
