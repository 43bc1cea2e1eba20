/*
 * Supplies the OnboardingViewModel key string to Dagger from KeyModule.provide(), and create()
 * always returns one shared factory.
 */
package com.belmemex.mobile.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(OnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access to InstanceHolder, so the factory is lazy and needs no lock.
     */
    private static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
