/*
 * Registers MessageFragmentViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed map of ViewModel, and KeyModule adds the same name to a
 * set of strings.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageFragmentViewModel_HiltModules {
  private MessageFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text is the same literal that KeyModule returns, so a change to one has to be
     * made to the other.
     */
    @Binds
    @IntoMap
    @StringKey("com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel")
    public abstract ViewModel binds(MessageFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel";
    }
  }
}
