/*
 * Dagger factory for the view model key string. get and the static provide both return
 * KeyModule.provide()'s value after a non-null check. create hands out a single shared instance
 * held in a nested holder class.
 */
package com.belmemex.mobile.core.park_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParkSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder only on first access, so INSTANCE is created lazily without
   * any locking here.
   */
  private static final class InstanceHolder {
    private static final ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
