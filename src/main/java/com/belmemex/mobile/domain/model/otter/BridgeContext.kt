/*
 * Value-compared data class holding a nullable token alongside brand, park and feature-flag user
 * identity.
 */
package com.belmemex.mobile.domain.model.otter

data class BridgeContext(
    val token: String?,
    val brand: String,
    val parkId: String,
    val featureFlagUser: FeatureFlagUser
)
