/*
 * Supplies an AppDaoDa by taking a GfDatabaseDa from its provider and passing it to
 * AppModule.provideAppDaoDa; the static provideAppDaoDa() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoDa;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseDa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoDaFactory implements Factory<AppDaoDa> {
  private final AppModule module;

  private final Provider<GfDatabaseDa> gfDatabaseDaProvider;

  public AppModule_ProvideAppDaoDaFactory(AppModule module,
      Provider<GfDatabaseDa> gfDatabaseDaProvider) {
    this.module = module;
    this.gfDatabaseDaProvider = gfDatabaseDaProvider;
  }

  @Override
  public AppDaoDa get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoDa(module, gfDatabaseDaProvider.get());
  }

  public static AppModule_ProvideAppDaoDaFactory create(AppModule module,
      Provider<GfDatabaseDa> gfDatabaseDaProvider) {
    return new AppModule_ProvideAppDaoDaFactory(module, gfDatabaseDaProvider);
  }

  public static AppDaoDa provideAppDaoDa(AppModule instance, GfDatabaseDa gfDatabaseDa) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoDa(gfDatabaseDa));
  }
}
