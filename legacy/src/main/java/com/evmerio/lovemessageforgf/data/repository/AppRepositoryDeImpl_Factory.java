/*
 * Dagger factory producing AppRepositoryDeImpl from an AppDaoDe provider. The provider is queried
 * on each get(), and newInstance wraps the returned DAO in a newly constructed repository, so no
 * repository is cached here.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoDe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryDeImpl_Factory implements Factory<AppRepositoryDeImpl> {
  private final Provider<AppDaoDe> daoProvider;

  public AppRepositoryDeImpl_Factory(Provider<AppDaoDe> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryDeImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryDeImpl_Factory create(Provider<AppDaoDe> daoProvider) {
    return new AppRepositoryDeImpl_Factory(daoProvider);
  }

  public static AppRepositoryDeImpl newInstance(AppDaoDe dao) {
    return new AppRepositoryDeImpl(dao);
  }
}
