/*
 * Builds a key-to-enabled map by layering the evaluator's answer for each sealed
 * BooleanFeatureFlag subclass, then Optimizely's enabled features for this user, then stored
 * prefs; later layers overwrite earlier ones.
 */
package com.belmemex.mobile.wrappers.flags.usecase

import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.impl.bool.BooleanFeatureFlag
import javax.inject.Inject

class GetAllFeatureFlags @Inject constructor(
    private val optimizelyManager: OptimizelyManager,
    private val featureFlagEvaluator: FeatureFlagEvaluator,
    private val featureFlagPrefs: FeatureFlagPrefs,
    private val optimizelyUserId: GetUniqueUserId
) : BaseUseCase<Unit, Map<String, Boolean>>() {

    operator fun invoke(): Map<String, Boolean> = execute(Unit)

    override fun execute(params: Unit): Map<String, Boolean> = getAllFeatureFlags()

    private fun getAllFeatureFlags(): Map<String, Boolean> = buildMap {
        // Each direct sealed subclass is built through its first constructor with no arguments;
        // only featureKey is read from it.
        val allFlags = BooleanFeatureFlag::class.sealedSubclasses.map { it.constructors.first().call() }
        allFlags.forEach {
            put(it.featureKey, featureFlagEvaluator.isEnabled(it.featureKey))
        }

        val enabledFeaturesFromOptimizely = optimizelyManager.optimizely.getEnabledFeatures(
            optimizelyUserId(),
            featureFlagEvaluator.buildUserAttributes()
        )
        // Null entries are dropped; enabled keys outside the sealed set are added too.
        enabledFeaturesFromOptimizely.filterNotNull().forEach { put(it,true)}

        // Applied last: a key the evaluator and Optimizely report true ends false if prefs hold
        // false.
        putAll(featureFlagPrefs.getAllFeatureFlags())
    }
}
