/*
 * Builds AppRepositoryFaImpl for Dagger from an AppDaoFa provider. No instance is kept between
 * calls: every get() asks the provider for a DAO and returns a newly constructed repository from
 * newInstance.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoFa;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryFaImpl_Factory implements Factory<AppRepositoryFaImpl> {
  private final Provider<AppDaoFa> daoProvider;

  public AppRepositoryFaImpl_Factory(Provider<AppDaoFa> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryFaImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryFaImpl_Factory create(Provider<AppDaoFa> daoProvider) {
    return new AppRepositoryFaImpl_Factory(daoProvider);
  }

  public static AppRepositoryFaImpl newInstance(AppDaoFa dao) {
    return new AppRepositoryFaImpl(dao);
  }
}
