/*
 * Builds FeatureFlagPrefs around a Lazy SharedPreferences: get wraps the stored provider with
 * DoubleCheck.lazy, so the preferences are obtained only on first use and then reused by that
 * FeatureFlagPrefs.
 */
package com.belmemex.mobile.wrappers.flags;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagPrefs_Factory implements Factory<FeatureFlagPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeatureFlagPrefs_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FeatureFlagPrefs get() {
    return newInstance(DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static FeatureFlagPrefs_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FeatureFlagPrefs_Factory(sharedPreferencesProvider);
  }

  /**
   * Callers that already hold their own Lazy can build the object here without a Provider.
   */
  public static FeatureFlagPrefs newInstance(Lazy<SharedPreferences> sharedPreferences) {
    return new FeatureFlagPrefs(sharedPreferences);
  }
}
