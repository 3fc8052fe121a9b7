/*
 * Supplies an AppDao by taking a MyDatabase from its provider and passing it to
 * AppModule.provideAppDao; the static provideAppDao() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDao;
import com.evmerio.lovemessageforgf.data.db.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoFactory implements Factory<AppDao> {
  private final AppModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public AppModule_ProvideAppDaoFactory(AppModule module, Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public AppDao get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDao(module, myDatabaseProvider.get());
  }

  public static AppModule_ProvideAppDaoFactory create(AppModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new AppModule_ProvideAppDaoFactory(module, myDatabaseProvider);
  }

  public static AppDao provideAppDao(AppModule instance, MyDatabase myDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDao(myDatabase));
  }
}
