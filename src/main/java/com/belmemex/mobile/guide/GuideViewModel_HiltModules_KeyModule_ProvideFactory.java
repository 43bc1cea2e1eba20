/*
 * Dagger factory for the view model key string that KeyModule provides. create returns one shared
 * instance, built on first use through the holder class. Both get and the static provide call
 * KeyModule.provide and check the result for null on every call.
 */
package com.belmemex.mobile.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class GuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(GuideViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
