/*
 * Supplies KeyModule's key string to Dagger as a Factory, using one shared instance that the
 * InstanceHolder class creates the first time create() is called.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessageFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
