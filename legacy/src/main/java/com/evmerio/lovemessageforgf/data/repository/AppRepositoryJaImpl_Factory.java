/*
 * Dagger factory for AppRepositoryJaImpl. The AppDaoJa provider from create or the constructor is
 * asked for a DAO on each get(), and newInstance builds a new repository from that DAO each time.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoJa;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryJaImpl_Factory implements Factory<AppRepositoryJaImpl> {
  private final Provider<AppDaoJa> daoProvider;

  public AppRepositoryJaImpl_Factory(Provider<AppDaoJa> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryJaImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryJaImpl_Factory create(Provider<AppDaoJa> daoProvider) {
    return new AppRepositoryJaImpl_Factory(daoProvider);
  }

  public static AppRepositoryJaImpl newInstance(AppDaoJa dao) {
    return new AppRepositoryJaImpl(dao);
  }
}
