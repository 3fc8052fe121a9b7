/*
 * Supplies an AppDaoFa by taking a GfDatabaseFa from its provider and passing it to
 * AppModule.provideAppDaoFa; the static provideAppDaoFa() runs that same step for a database the
 * caller already holds.
 */
package com.evmerio.lovemessageforgf.di;

import com.evmerio.lovemessageforgf.data.db.AppDaoFa;
import com.evmerio.lovemessageforgf.data.db.GfDatabaseFa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDaoFaFactory implements Factory<AppDaoFa> {
  private final AppModule module;

  private final Provider<GfDatabaseFa> gfDatabaseFaProvider;

  public AppModule_ProvideAppDaoFaFactory(AppModule module,
      Provider<GfDatabaseFa> gfDatabaseFaProvider) {
    this.module = module;
    this.gfDatabaseFaProvider = gfDatabaseFaProvider;
  }

  @Override
  public AppDaoFa get() {
    // Nothing is cached here: each call asks the provider and the module again, so any reuse
    // depends on how the provider is scoped.
    return provideAppDaoFa(module, gfDatabaseFaProvider.get());
  }

  public static AppModule_ProvideAppDaoFaFactory create(AppModule module,
      Provider<GfDatabaseFa> gfDatabaseFaProvider) {
    return new AppModule_ProvideAppDaoFaFactory(module, gfDatabaseFaProvider);
  }

  public static AppDaoFa provideAppDaoFa(AppModule instance, GfDatabaseFa gfDatabaseFa) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoFa(gfDatabaseFa));
  }
}
