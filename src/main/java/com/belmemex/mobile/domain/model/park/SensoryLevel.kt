package com.belmemex.mobile.domain.model.park

import java.io.Serializable

/**
 * How strongly each sense is engaged, as the park rates it.
 */
data class SensoryLevel(
    val taste: Float,
    val touch: Float,
    val sound: Float,
    val smell: Float,
    val sight: Float
) : Serializable {

    val allZeroes: Boolean
        get() = listOf(taste, touch, sound, smell, sight).all { it == 0f }
}
