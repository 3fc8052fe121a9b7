/*
 * Supplies an AppDaoEl by taking a GfDatabaseEl from its provider and passing it to
 * AppModule.provideAppDaoEl; the static provideAppDaoEl() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoEl;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseEl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoElFactory implements Factory<AppDaoEl> {
  private final AppModule module;

  private final Provider<GfDatabaseEl> gfDatabaseElProvider;

  public AppModule_ProvideAppDaoElFactory(AppModule module,
      Provider<GfDatabaseEl> gfDatabaseElProvider) {
    this.module = module;
    this.gfDatabaseElProvider = gfDatabaseElProvider;
  }

  @Override
  public AppDaoEl get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoEl(module, gfDatabaseElProvider.get());
  }

  public static AppModule_ProvideAppDaoElFactory create(AppModule module,
      Provider<GfDatabaseEl> gfDatabaseElProvider) {
    return new AppModule_ProvideAppDaoElFactory(module, gfDatabaseElProvider);
  }

  public static AppDaoEl provideAppDaoEl(AppModule instance, GfDatabaseEl gfDatabaseEl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoEl(gfDatabaseEl));
  }
}
