/*
 * Supplies AppRepositoryIwImpl to Dagger using an AppDaoIw provider. The factory caches nothing:
 * get() requests a DAO each time and newInstance constructs a new repository around it on every
 * call.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoIw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryIwImpl_Factory implements Factory<AppRepositoryIwImpl> {
  private final Provider<AppDaoIw> daoProvider;

  public AppRepositoryIwImpl_Factory(Provider<AppDaoIw> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryIwImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryIwImpl_Factory create(Provider<AppDaoIw> daoProvider) {
    return new AppRepositoryIwImpl_Factory(daoProvider);
  }

  public static AppRepositoryIwImpl newInstance(AppDaoIw dao) {
    return new AppRepositoryIwImpl(dao);
  }
}
