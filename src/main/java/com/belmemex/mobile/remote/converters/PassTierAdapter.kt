package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.domain.model.ecomm.PassTier
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Tier names in any case; an unknown one reads as UNKNOWN. */
class PassTierAdapter {
    @FromJson
    fun fromJson(value: String): PassTier =
        PassTier.values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: PassTier.UNKNOWN

    @ToJson
    fun toJson(value: PassTier): String = value.name
}
