/*
 * Resolves a flag's state in order: a stored preference value wins, then the repository's cached
 * value, then false. It also builds user attributes, with the active user under KEY_USER_EMAIL and
 * a default if that is null, plus the fixed platform.
 */
package com.belmemex.mobile.wrappers.flags

import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import javax.inject.Inject

class FeatureFlagEvaluator @Inject constructor(
  private val getActiveUser: GetActiveUser,
  private val featureFlagPrefs: FeatureFlagPrefs,
  private val featureFlagRepository: FeatureFlagRepository
) {
  fun isEnabled(featureKey: String): Boolean {
    // A value stored in shared prefs takes precedence over the cached remote value.
    return featureFlagPrefs.getFeatureFlagEnabled(featureFlagKey = featureKey) ?: featureFlagRepository[featureKey].getOrFalse()
  }

  fun buildUserAttributes(): Map<String, Any> {
    return mapOf(
      KEY_USER_EMAIL to (getActiveUser() ?: "")  ,
      KEY_PLATFORM to VALUE_PLATFORM,
    )
  }
}
