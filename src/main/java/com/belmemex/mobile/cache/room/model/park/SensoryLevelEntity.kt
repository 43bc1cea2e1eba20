/*
 * Five sensory ratings embedded in point_of_interest rows, not a table of its own.
 */
package com.belmemex.mobile.cache.room.model.park

data class SensoryLevelEntity(
    val touch: Float,
    val taste: Float,
    val sound: Float,
    val smell: Float,
    val sight: Float
)
