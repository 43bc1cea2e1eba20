/*
 * Base for flags that expose a key and receive an injected evaluator.
 */
package com.belmemex.mobile.wrappers.flags

import javax.inject.Inject

abstract class FeatureFlag {
  abstract val featureKey: String

  @Inject lateinit var featureFlagEvaluator: FeatureFlagEvaluator
}
