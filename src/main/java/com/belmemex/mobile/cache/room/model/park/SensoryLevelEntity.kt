package com.belmemex.mobile.cache.room.model.park

/**
 * Embedded in point_of_interest; all five columns are null when a POI has no sensory data.
 */
data class SensoryLevelEntity(
    val touch: Float,
    val taste: Float,
    val sound: Float,
    val smell: Float,
    val sight: Float
)
