/*
 * Fills the shared FeatureFlagRepository with a fresh map where every sealed BooleanFeatureFlag
 * key starts false and each feature Optimizely reports enabled for this user is set true.
 */
package com.belmemex.mobile.wrappers.flags.usecase

import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository
import com.belmemex.mobile.wrappers.flags.impl.bool.BooleanFeatureFlag
import javax.inject.Inject

class PopulateFeatureFlagsRepository @Inject constructor(
    private val optimizelyManager: OptimizelyManager,
    private val featureFlagEvaluator: FeatureFlagEvaluator,
    private val featureFlagRepository: FeatureFlagRepository,
    private val optimizelyUserId: GetUniqueUserId
) : BaseUseCase<Unit, Unit>() {

    override fun execute(params: Unit) {
        featureFlagRepository.setAll(
            buildMap {
                // Every direct sealed subclass is built through its first constructor with no
                // arguments, so a subclass whose first constructor takes parameters makes call()
                // throw.
                val allFlags = BooleanFeatureFlag::class.sealedSubclasses
                    .map {
                        it.constructors.first().call()
                    }
                allFlags.forEach { put(it.featureKey, false) }

                // If the Optimizely lookup throws, the list is empty and every known key stays
                // false instead of the failure reaching the caller.
                val enabledFeaturesFromOptimizely = runCatching {
                    optimizelyManager.optimizely.getEnabledFeatures(
                        optimizelyUserId(),
                        featureFlagEvaluator.buildUserAttributes()
                    )
                }.getOrDefault(emptyList())
                enabledFeaturesFromOptimizely.filterNotNull().forEach { put(it, true) }
            }
        )
    }

    operator fun invoke() {
        execute(Unit)
    }
}
