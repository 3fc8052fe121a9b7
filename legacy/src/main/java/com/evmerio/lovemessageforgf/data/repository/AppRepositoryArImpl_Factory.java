/*
 * Supplies AppRepositoryArImpl to Dagger from a Provider of AppDaoAr. Each get() pulls a DAO from
 * the provider and passes it to newInstance, so every call returns a new repository; create only
 * wraps the provider.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoAr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryArImpl_Factory implements Factory<AppRepositoryArImpl> {
  private final Provider<AppDaoAr> daoProvider;

  public AppRepositoryArImpl_Factory(Provider<AppDaoAr> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryArImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryArImpl_Factory create(Provider<AppDaoAr> daoProvider) {
    return new AppRepositoryArImpl_Factory(daoProvider);
  }

  public static AppRepositoryArImpl newInstance(AppDaoAr dao) {
    return new AppRepositoryArImpl(dao);
  }
}
