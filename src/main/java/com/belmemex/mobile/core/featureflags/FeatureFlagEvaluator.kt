/*
 * Asks the Optimizely client whether a feature, or one boolean variable of a feature, is on for
 * the current Optimizely user, and turns a null answer into false. Both checks rebuild the user
 * attributes on every call. Those attributes merge the analytics attributes with the user's email
 * and a fixed platform value.
 */
package com.belmemex.mobile.core.featureflags

import com.optimizely.ab.android.sdk.OptimizelyClient
import com.belmemex.mobile.w.AnalyticsProvider
import com.belmemex.mobile.w.AnalyticsSender
import com.belmemex.mobile.z.d.h.OptimizelyUserId
import com.belmemex.mobile.z.d.o.GetActiveUser

private const val KEY_USER_EMAIL = "userEmail"
private const val KEY_PLATFORM = "platform"
private const val VALUE_PLATFORM = "Android"

class FeatureFlagEvaluator(
    private val optimizelyClient: OptimizelyClient,
    private val analyticsSender: AnalyticsSender,
    private val optimizelyUserId: OptimizelyUserId,
    private val getActiveUser: GetActiveUser,
) {

    private fun buildUserAttributes(): Map<String, Any> {
        val analyticsAttributes = analyticsSender.attributesFor(AnalyticsProvider.OPTIMIZELY)
        // A missing email is sent as an empty string rather than being left out.
        val userAttributes = mapOf(KEY_USER_EMAIL to getActiveUser.userEmail().orEmpty())
            .plus(KEY_PLATFORM to VALUE_PLATFORM)
        // The user entries are added last, so they override any analytics attribute with the same
        // key.
        return analyticsAttributes.plus(userAttributes)
    }

    internal fun isEnabled(
        featureKey: String,
    ): Boolean = optimizelyClient.isFeatureEnabled(
        featureKey,
        optimizelyUserId.currentUser().userId,
        buildUserAttributes(),
    ).getOrFalse()

    internal fun isEnabled(
        featureKey: String,
        variableKey: String,
    ): Boolean = optimizelyClient.getFeatureVariableBoolean(
        featureKey,
        variableKey,
        optimizelyUserId.currentUser().userId,
        buildUserAttributes(),
    ).getOrFalse()
}
