/*
 * Carries an optional token, drift in seconds and PEM key, plus brand, a parkId kept as a plain
 * String rather than a ParkId, the feature-flag user, the in-park flag and nullable coordinates.
 */
package com.belmemex.mobile.domain.model.web

data class BridgeContext(
    val token: String?,

    val driftInSeconds: Int?,

    val clientPrivateKeyPem: String?,

    val brand: String,

    val parkId: String,

    val featureFlagUser: FeatureFlagUser,

    val isInPark: Boolean,

    val lat: Double?,

    val lng: Double?,
)
