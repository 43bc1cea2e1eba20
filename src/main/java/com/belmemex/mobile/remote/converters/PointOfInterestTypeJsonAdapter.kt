package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** The API's type names; an unknown name reads as UNKNOWN. */
class PointOfInterestTypeJsonAdapter {
    @FromJson
    fun fromJson(value: String): PointOfInterestType = PointOfInterestType.fromString(value)

    @ToJson
    fun toJson(value: PointOfInterestType): String = value.type
}
