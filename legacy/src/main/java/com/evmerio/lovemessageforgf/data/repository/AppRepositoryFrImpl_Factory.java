/*
 * Produces AppRepositoryFrImpl objects for Dagger. get() resolves the stored AppDaoFr provider on
 * every call and builds a new repository from the result, so any sharing of the DAO depends on
 * that provider alone.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoFr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryFrImpl_Factory implements Factory<AppRepositoryFrImpl> {
  private final Provider<AppDaoFr> daoProvider;

  public AppRepositoryFrImpl_Factory(Provider<AppDaoFr> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryFrImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryFrImpl_Factory create(Provider<AppDaoFr> daoProvider) {
    return new AppRepositoryFrImpl_Factory(daoProvider);
  }

  public static AppRepositoryFrImpl newInstance(AppDaoFr dao) {
    return new AppRepositoryFrImpl(dao);
  }
}
