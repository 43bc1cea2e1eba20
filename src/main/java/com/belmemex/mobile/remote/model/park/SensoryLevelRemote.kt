/*
 * Holds five sense ratings, read as floats from the keys Touch, Taste, Sound, Smell and Sight.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class SensoryLevelRemote(
    @Json(name = "Touch") val touch: Float,
    @Json(name = "Taste") val taste: Float,
    @Json(name = "Sound") val sound: Float,
    @Json(name = "Smell") val smell: Float,
    @Json(name = "Sight") val sight: Float
)
