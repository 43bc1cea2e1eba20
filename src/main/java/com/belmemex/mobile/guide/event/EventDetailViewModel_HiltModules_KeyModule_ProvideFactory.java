/*
 * Dagger factory for the key string. get() and provide() both return KeyModule.provide(), checked
 * to be non-null.
 */
package com.belmemex.mobile.guide.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class EventDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first use, which creates INSTANCE lazily and once.
   */
  private static final class InstanceHolder {
    private static final EventDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
