/*
 * Creates AppRepositoryDaImpl instances for Dagger. create stores the AppDaoDa provider in a new
 * factory; get() draws one DAO from it per call and builds a separate repository through
 * newInstance every time.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoDa;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryDaImpl_Factory implements Factory<AppRepositoryDaImpl> {
  private final Provider<AppDaoDa> daoProvider;

  public AppRepositoryDaImpl_Factory(Provider<AppDaoDa> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryDaImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryDaImpl_Factory create(Provider<AppDaoDa> daoProvider) {
    return new AppRepositoryDaImpl_Factory(daoProvider);
  }

  public static AppRepositoryDaImpl newInstance(AppDaoDa dao) {
    return new AppRepositoryDaImpl(dao);
  }
}
