package com.belmemex.mobile.core.featureflags.types

import com.belmemex.mobile.wrappers.flags.FeatureFlag

/**
 * Base of the on/off flags; evaluated by the app's flag evaluator (local override, then the cached
 * Optimizely value, else off).
 */
abstract class BooleanFeatureFlag : FeatureFlag() {
    fun isEnabled(): Boolean = featureFlagEvaluator.isEnabled(featureKey)
}
