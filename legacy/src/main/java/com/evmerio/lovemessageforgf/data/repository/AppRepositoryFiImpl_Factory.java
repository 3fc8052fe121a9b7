/*
 * Dagger factory for AppRepositoryFiImpl. It holds the AppDaoFi provider passed to create or the
 * constructor, and on each get() hands the provider's DAO to newInstance, which returns a fresh
 * repository.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoFi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryFiImpl_Factory implements Factory<AppRepositoryFiImpl> {
  private final Provider<AppDaoFi> daoProvider;

  public AppRepositoryFiImpl_Factory(Provider<AppDaoFi> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryFiImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryFiImpl_Factory create(Provider<AppDaoFi> daoProvider) {
    return new AppRepositoryFiImpl_Factory(daoProvider);
  }

  public static AppRepositoryFiImpl newInstance(AppDaoFi dao) {
    return new AppRepositoryFiImpl(dao);
  }
}
