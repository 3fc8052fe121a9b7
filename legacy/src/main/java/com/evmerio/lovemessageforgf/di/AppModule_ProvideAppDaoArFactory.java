/*
 * Supplies an AppDaoAr by taking a GfDatabaseAr from its provider and passing it to
 * AppModule.provideAppDaoAr; the static provideAppDaoAr() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoAr;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseAr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoArFactory implements Factory<AppDaoAr> {
  private final AppModule module;

  private final Provider<GfDatabaseAr> gfDatabaseArProvider;

  public AppModule_ProvideAppDaoArFactory(AppModule module,
      Provider<GfDatabaseAr> gfDatabaseArProvider) {
    this.module = module;
    this.gfDatabaseArProvider = gfDatabaseArProvider;
  }

  @Override
  public AppDaoAr get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoAr(module, gfDatabaseArProvider.get());
  }

  public static AppModule_ProvideAppDaoArFactory create(AppModule module,
      Provider<GfDatabaseAr> gfDatabaseArProvider) {
    return new AppModule_ProvideAppDaoArFactory(module, gfDatabaseArProvider);
  }

  public static AppDaoAr provideAppDaoAr(AppModule instance, GfDatabaseAr gfDatabaseAr) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoAr(gfDatabaseAr));
  }
}
