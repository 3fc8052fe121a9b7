/*
 * Factory through which Dagger obtains AppRepositoryItImpl. It stores an AppDaoIt provider,
 * queries it on every get(), and passes the DAO to newInstance, so each call yields a distinct
 * repository object.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoIt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryItImpl_Factory implements Factory<AppRepositoryItImpl> {
  private final Provider<AppDaoIt> daoProvider;

  public AppRepositoryItImpl_Factory(Provider<AppDaoIt> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryItImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryItImpl_Factory create(Provider<AppDaoIt> daoProvider) {
    return new AppRepositoryItImpl_Factory(daoProvider);
  }

  public static AppRepositoryItImpl newInstance(AppDaoIt dao) {
    return new AppRepositoryItImpl(dao);
  }
}
