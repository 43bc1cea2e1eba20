/*
 * Moshi adapter for ZonedDateTime. Parsing throws on text without an offset, and writing uses
 * toString.
 */
package com.belmemex.mobile.remote.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime

class ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value)

    @ToJson
    fun toJson(value: ZonedDateTime): String = value.toString()
}
