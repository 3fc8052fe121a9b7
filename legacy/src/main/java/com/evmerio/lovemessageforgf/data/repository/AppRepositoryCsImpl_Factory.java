/*
 * Dagger factory for AppRepositoryCsImpl. The AppDaoCs provider is kept from construction; each
 * get() fetches a DAO from it and routes it through the static newInstance, producing a new
 * repository per call.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoCs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryCsImpl_Factory implements Factory<AppRepositoryCsImpl> {
  private final Provider<AppDaoCs> daoProvider;

  public AppRepositoryCsImpl_Factory(Provider<AppDaoCs> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryCsImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryCsImpl_Factory create(Provider<AppDaoCs> daoProvider) {
    return new AppRepositoryCsImpl_Factory(daoProvider);
  }

  public static AppRepositoryCsImpl newInstance(AppDaoCs dao) {
    return new AppRepositoryCsImpl(dao);
  }
}
