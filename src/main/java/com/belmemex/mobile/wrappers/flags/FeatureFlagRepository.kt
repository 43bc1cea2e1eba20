package com.belmemex.mobile.wrappers.flags

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds cached feature flag values.
 */
@Singleton
class FeatureFlagRepository @Inject constructor() {

  private val flags = ConcurrentHashMap<String, Boolean>()

  /**
   * Synchronized, so a read waits until any running setAll has finished.
   */
  @Synchronized
  operator fun get(featureKey: String): Boolean? = flags[featureKey]

  @Synchronized
  operator fun set(featureKey: String, value: Boolean) {
    flags[featureKey] = value
  }

  @Synchronized
  fun setAll(values: Map<String, Boolean>) {
    // Replaces every flag, so keys missing from values are removed.
    flags.apply {
      clear()
      putAll(values)
    }
  }

  @Synchronized
  fun clear() {
    flags.clear()
  }
}
