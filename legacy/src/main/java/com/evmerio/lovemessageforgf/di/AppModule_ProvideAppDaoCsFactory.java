/*
 * Supplies an AppDaoCs by taking a GfDatabaseCs from its provider and passing it to
 * AppModule.provideAppDaoCs; the static provideAppDaoCs() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoCs;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseCs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoCsFactory implements Factory<AppDaoCs> {
  private final AppModule module;

  private final Provider<GfDatabaseCs> gfDatabaseCsProvider;

  public AppModule_ProvideAppDaoCsFactory(AppModule module,
      Provider<GfDatabaseCs> gfDatabaseCsProvider) {
    this.module = module;
    this.gfDatabaseCsProvider = gfDatabaseCsProvider;
  }

  @Override
  public AppDaoCs get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoCs(module, gfDatabaseCsProvider.get());
  }

  public static AppModule_ProvideAppDaoCsFactory create(AppModule module,
      Provider<GfDatabaseCs> gfDatabaseCsProvider) {
    return new AppModule_ProvideAppDaoCsFactory(module, gfDatabaseCsProvider);
  }

  public static AppDaoCs provideAppDaoCs(AppModule instance, GfDatabaseCs gfDatabaseCs) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoCs(gfDatabaseCs));
  }
}
