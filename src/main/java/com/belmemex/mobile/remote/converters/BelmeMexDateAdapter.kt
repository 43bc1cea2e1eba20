/*
 * Moshi adapter between java.util.Date and ISO instant text.
 */
package com.belmemex.mobile.remote.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date

/** java.util.Date as an ISO instant, e.g. 2026-12-16T14:00:00Z. */
class BelmeMexDateAdapter {
    /**
     * A value that Instant.parse rejects is retried as an offset date-time, so
     * 2026-12-16T09:00:00-06:00 becomes 15:00Z. If that also fails, its exception escapes.
     */
    @FromJson
    fun fromJson(value: String): Date =
        Date.from(runCatching { Instant.parse(value) }.getOrElse { OffsetDateTime.parse(value).toInstant() })

    /**
     * Always writes UTC with a Z.
     */
    @ToJson
    fun toJson(value: Date): String = value.toInstant().toString()
}
