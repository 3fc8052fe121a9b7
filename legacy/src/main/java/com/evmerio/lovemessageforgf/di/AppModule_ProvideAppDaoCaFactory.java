/*
 * Supplies an AppDaoCa by taking a GfDatabaseCa from its provider and passing it to
 * AppModule.provideAppDaoCa; the static provideAppDaoCa() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoCa;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseCa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoCaFactory implements Factory<AppDaoCa> {
  private final AppModule module;

  private final Provider<GfDatabaseCa> gfDatabaseCaProvider;

  public AppModule_ProvideAppDaoCaFactory(AppModule module,
      Provider<GfDatabaseCa> gfDatabaseCaProvider) {
    this.module = module;
    this.gfDatabaseCaProvider = gfDatabaseCaProvider;
  }

  @Override
  public AppDaoCa get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoCa(module, gfDatabaseCaProvider.get());
  }

  public static AppModule_ProvideAppDaoCaFactory create(AppModule module,
      Provider<GfDatabaseCa> gfDatabaseCaProvider) {
    return new AppModule_ProvideAppDaoCaFactory(module, gfDatabaseCaProvider);
  }

  public static AppDaoCa provideAppDaoCa(AppModule instance, GfDatabaseCa gfDatabaseCa) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoCa(gfDatabaseCa));
  }
}
