/*
 * Supplies AppRepositoryElImpl to Dagger. get() takes a DAO from the AppDaoEl provider held since
 * construction and passes it to newInstance; callers with a DAO in hand can call newInstance
 * directly instead.
 */
package com.evmerio.lovemessageforgf.data.repository;

import com.evmerio.lovemessageforgf.data.db.AppDaoEl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryElImpl_Factory implements Factory<AppRepositoryElImpl> {
  private final Provider<AppDaoEl> daoProvider;

  public AppRepositoryElImpl_Factory(Provider<AppDaoEl> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepositoryElImpl get() {
    return newInstance(daoProvider.get());
  }

  public static AppRepositoryElImpl_Factory create(Provider<AppDaoEl> daoProvider) {
    return new AppRepositoryElImpl_Factory(daoProvider);
  }

  public static AppRepositoryElImpl newInstance(AppDaoEl dao) {
    return new AppRepositoryElImpl(dao);
  }
}
