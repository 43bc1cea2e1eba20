package com.belmemex.mobile.domain.model.web

/**
 * The user the web pages evaluate feature flags for: the app's unique id and its attributes.
 */
data class FeatureFlagUser(
    val id: String,
    val custom: Map<String, Any?>,
)
