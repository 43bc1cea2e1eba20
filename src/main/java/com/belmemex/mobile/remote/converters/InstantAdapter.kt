package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Reads ISO instants (2026-12-16T14:00:00Z) or date-times with an offset. A value that can't be
 * read is logged and becomes null.
 */
class InstantAdapter(private val swLogger: SWLogger) {
    @FromJson
    fun fromJson(value: String): Instant? = runCatching {
        runCatching { Instant.parse(value) }.getOrElse { OffsetDateTime.parse(value).toInstant() }
    }.onFailure { swLogger.logError("Unreadable instant: $value", this) }.getOrNull()

    @ToJson
    fun toJson(value: Instant): String = value.toString()
}
