/*
 * Registers HomeFragmentViewModel for Hilt under its fully qualified class name. BindsModule puts
 * the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a string
 * set.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeFragmentViewModel_HiltModules {
  private HomeFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by provide() are the same literal and must stay identical,
     * so that both entries name this one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel")
    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
       return "com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel";
    }
  }
}
