/*
 * Stateless factory that returns the view model's key string from KeyModule, shared through a
 * lazily created holder instance. The checked call throws if the provide method ever returns null.
 */
package com.belmemex.mobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the static provide directly, because KeyModule has no instance.
    return Preconditions.checkNotNullFromProvides(DiscoveryGuideViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
