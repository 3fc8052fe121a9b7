/*
 * Supplies an AppDaoDe by taking a GfDatabaseDe from its provider and passing it to
 * AppModule.provideAppDaoDe; the static provideAppDaoDe() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoDe;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseDe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoDeFactory implements Factory<AppDaoDe> {
  private final AppModule module;

  private final Provider<GfDatabaseDe> gfDatabaseDeProvider;

  public AppModule_ProvideAppDaoDeFactory(AppModule module,
      Provider<GfDatabaseDe> gfDatabaseDeProvider) {
    this.module = module;
    this.gfDatabaseDeProvider = gfDatabaseDeProvider;
  }

  @Override
  public AppDaoDe get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoDe(module, gfDatabaseDeProvider.get());
  }

  public static AppModule_ProvideAppDaoDeFactory create(AppModule module,
      Provider<GfDatabaseDe> gfDatabaseDeProvider) {
    return new AppModule_ProvideAppDaoDeFactory(module, gfDatabaseDeProvider);
  }

  public static AppDaoDe provideAppDaoDe(AppModule instance, GfDatabaseDe gfDatabaseDe) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoDe(gfDatabaseDe));
  }
}
