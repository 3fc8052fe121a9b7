/*
 * Factory that Dagger uses to obtain AppRepositoryEsImpl. Each get() calls the AppDaoEs provider
 * once and constructs a new repository around that DAO via newInstance; create just builds the
 * factory around the provider.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoEs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryEsImpl_Factory implements Factory<AppRepositoryEsImpl> {
  private final Provider<AppDaoEs> daoProvider;

  public AppRepositoryEsImpl_Factory(Provider<AppDaoEs> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryEsImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryEsImpl_Factory create(Provider<AppDaoEs> daoProvider) {
    return new AppRepositoryEsImpl_Factory(daoProvider);
  }

  public static AppRepositoryEsImpl newInstance(AppDaoEs dao) {
    return new AppRepositoryEsImpl(dao);
  }
}
