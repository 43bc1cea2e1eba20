/*
 * Dagger factory for KeyModule's key string, shared as one instance because the factory has no
 * dependencies.
 */
package com.belmemex.mobile.debugmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provider returns null, which KeyModule's constant never
    // does.
    return Preconditions.checkNotNullFromProvides(DebugMenuViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is created lazily, and thread-safely, on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
