/*
 * Supplies an AppDaoEs by taking a GfDatabaseEs from its provider and passing it to
 * AppModule.provideAppDaoEs; the static provideAppDaoEs() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoEs;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseEs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoEsFactory implements Factory<AppDaoEs> {
  private final AppModule module;

  private final Provider<GfDatabaseEs> gfDatabaseEsProvider;

  public AppModule_ProvideAppDaoEsFactory(AppModule module,
      Provider<GfDatabaseEs> gfDatabaseEsProvider) {
    this.module = module;
    this.gfDatabaseEsProvider = gfDatabaseEsProvider;
  }

  @Override
  public AppDaoEs get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoEs(module, gfDatabaseEsProvider.get());
  }

  public static AppModule_ProvideAppDaoEsFactory create(AppModule module,
      Provider<GfDatabaseEs> gfDatabaseEsProvider) {
    return new AppModule_ProvideAppDaoEsFactory(module, gfDatabaseEsProvider);
  }

  public static AppDaoEs provideAppDaoEs(AppModule instance, GfDatabaseEs gfDatabaseEs) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoEs(gfDatabaseEs));
  }
}
