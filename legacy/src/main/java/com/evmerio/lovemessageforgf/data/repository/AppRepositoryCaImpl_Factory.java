/*
 * Builds AppRepositoryCaImpl objects through Dagger's Factory interface. get() asks the stored
 * AppDaoCa provider for a DAO on every call and hands it to newInstance, which constructs a fresh
 * repository each time.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoCa;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryCaImpl_Factory implements Factory<AppRepositoryCaImpl> {
  private final Provider<AppDaoCa> daoProvider;

  public AppRepositoryCaImpl_Factory(Provider<AppDaoCa> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryCaImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryCaImpl_Factory create(Provider<AppDaoCa> daoProvider) {
    return new AppRepositoryCaImpl_Factory(daoProvider);
  }

  public static AppRepositoryCaImpl newInstance(AppDaoCa dao) {
    return new AppRepositoryCaImpl(dao);
  }
}
