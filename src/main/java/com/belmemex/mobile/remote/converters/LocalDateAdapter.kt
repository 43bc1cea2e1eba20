/*
 * Moshi adapter for LocalDate; text that is not a valid yyyy-MM-dd date throws from
 * LocalDate.parse.
 */
package com.belmemex.mobile.remote.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

/** yyyy-MM-dd dates. */
class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value)

    @ToJson
    fun toJson(value: LocalDate): String = value.toString()
}
