package com.belmemex.mobile.wrappers.flags.impl.bool

import com.belmemex.mobile.wrappers.flags.FeatureFlag

/**
 * Sealed so use cases can list every flag by reflection; subclasses need no-arg constructors.
 */
sealed class BooleanFeatureFlag : FeatureFlag() {
    /** Returns whether the flag is enabled. */
    open fun isEnabled(): Boolean = featureFlagEvaluator.isEnabled(featureKey)
}
