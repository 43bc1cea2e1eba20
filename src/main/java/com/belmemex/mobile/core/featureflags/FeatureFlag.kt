/*
 * Base for flags: each subclass supplies a key, and the evaluator must be set before use.
 */
package com.belmemex.mobile.core.featureflags

abstract class FeatureFlag {
    protected abstract val featureKey: String
    protected lateinit var featureFlagEvaluator: FeatureFlagEvaluator
}
