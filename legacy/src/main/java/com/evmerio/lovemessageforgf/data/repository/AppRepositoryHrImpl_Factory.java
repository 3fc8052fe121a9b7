/*
 * Provides AppRepositoryHrImpl through Dagger's Factory interface. The AppDaoHr provider given at
 * creation is called on each get(), and newInstance constructs a separate repository around each
 * DAO it returns.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoHr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryHrImpl_Factory implements Factory<AppRepositoryHrImpl> {
  private final Provider<AppDaoHr> daoProvider;

  public AppRepositoryHrImpl_Factory(Provider<AppDaoHr> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryHrImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryHrImpl_Factory create(Provider<AppDaoHr> daoProvider) {
    return new AppRepositoryHrImpl_Factory(daoProvider);
  }

  public static AppRepositoryHrImpl newInstance(AppDaoHr dao) {
    return new AppRepositoryHrImpl(dao);
  }
}
