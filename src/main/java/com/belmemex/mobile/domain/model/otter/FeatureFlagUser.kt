/*
 * Identifies a flag user by id; attributes default to an empty map but may be null.
 */
package com.belmemex.mobile.domain.model.otter

data class FeatureFlagUser(
    val userId: String,
    val attributes: Map<String, Any>? = emptyMap()
)
