package com.belmemex.mobile.wrappers.flags

import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.Lazy
import javax.inject.Inject

class FeatureFlagPrefs @Inject constructor(private val sharedPreferences: Lazy<SharedPreferences>) {

  /**
   * Nullable because if the feature flag isn't in shared prefs we want the ability to fall back to
   * the default value in memory.
   */
  fun getFeatureFlagEnabled(featureFlagKey: String): Boolean? {
    val preferences = sharedPreferences.get()
    // The contains() check tells an absent key from a stored false, which getBoolean alone returns
    // for both.
    return if (preferences.contains(featureFlagKey))
      preferences.getBoolean(
        /* name = */ featureFlagKey,
        /* defaultValue = */ false
      )
    else null
  }

  /**
   * Stores the value asynchronously with apply() and returns the editor used.
   */
  fun setFeatureFlagEnabled(featureFlagKey: String, newValue: Boolean): SharedPreferences.Editor {
    val editor = sharedPreferences.get().edit()
    editor.putBoolean(featureFlagKey, newValue)
    editor.apply()
    return editor
  }
  /**
   * Returns a map of all available feature flag keys and their values.
   */
  fun getAllFeatureFlags(): Map<String, Boolean> {
    // Entries that are not Boolean are dropped, so every Boolean pref in this file is reported as
    // a flag.
    return sharedPreferences.get().all
        .filter { (key, value) -> key != null && value is Boolean }
        .mapKeys { it.key ?: "" }
        .entries
        .associate { (key, value) -> key to value as Boolean }
  }
  /**
   * Removes all locally stored feature flag values.
   */
  fun restoreDefaults() {
    // One edit removes them all; the core-ktx edit block applies asynchronously, after which flags
    // fall back to repository values.
    sharedPreferences.get().edit { getAllFeatureFlags().keys.forEach { remove(it) } }
  }
}
