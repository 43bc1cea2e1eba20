/*
 * Supplies FeatureFlagPrefs by delegating to the FeatureFlagsModule singleton instead of calling
 * the FeatureFlagPrefs constructor. get wraps the SharedPreferences provider in DoubleCheck.lazy
 * and passes it to the static method. That method calls the module and rejects a null result.
 */
package com.belmemex.mobile.wrappers.flags.di;

import android.content.SharedPreferences;

import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the module method that supplies FeatureFlagPrefs. The
 * $flags_branelinProductionRelease suffix is part of that method's name and must match it
 * exactly.
 */
public final class FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory implements Factory<FeatureFlagPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FeatureFlagPrefs get() {
    // A new Lazy is made on each call, and the preferences provider is not touched until that
    // Lazy's get runs.
    return providesFeatureFlagPrefs$flags_branelinProductionRelease(DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory(sharedPreferencesProvider);
  }

  public static FeatureFlagPrefs providesFeatureFlagPrefs$flags_branelinProductionRelease(
      Lazy<SharedPreferences> sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null FeatureFlagPrefs from here.
    return Preconditions.checkNotNullFromProvides(FeatureFlagsModule.INSTANCE.providesFeatureFlagPrefs$flags_branelinProductionRelease(sharedPreferences));
  }
}
