/*
 * Creates AppRepositoryInImpl instances for Dagger. create wraps the AppDaoIn provider in a
 * factory; each later get() fetches a DAO from it and returns a newly constructed repository via
 * newInstance.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoIn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryInImpl_Factory implements Factory<AppRepositoryInImpl> {
  private final Provider<AppDaoIn> daoProvider;

  public AppRepositoryInImpl_Factory(Provider<AppDaoIn> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryInImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryInImpl_Factory create(Provider<AppDaoIn> daoProvider) {
    return new AppRepositoryInImpl_Factory(daoProvider);
  }

  public static AppRepositoryInImpl newInstance(AppDaoIn dao) {
    return new AppRepositoryInImpl(dao);
  }
}
