/*
 * Declares one injection method that takes the BaseApplication instance; SingletonC implements it,
 * so the root component injects the application.
 */
package com.evmerio.lovemessageforgf;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
