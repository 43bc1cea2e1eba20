package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.util.AnnualPassStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Status names in any case; an unknown one reads as UNKNOWN. */
class AnnualPassStatusAdapter {
    @FromJson
    fun fromJson(value: String): AnnualPassStatus =
        AnnualPassStatus.values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: AnnualPassStatus.UNKNOWN

    @ToJson
    fun toJson(value: AnnualPassStatus): String = value.name
}
