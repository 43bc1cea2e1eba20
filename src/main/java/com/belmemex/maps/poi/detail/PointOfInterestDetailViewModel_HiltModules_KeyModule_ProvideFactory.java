/*
 * Dagger factory for the view model's key string. It is a single shared instance whose get
 * delegates to the module's provide and rejects a null result.
 */
package com.belmemex.maps.poi.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, which the module's string constant rules out.
    return Preconditions.checkNotNullFromProvides(PointOfInterestDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
