package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Reads ISO date-times such as 2026-12-16T09:00:00, or with an offset, whose local part is kept.
 * A value that can't be read is logged and becomes null.
 */
class LocalDateTimeAdapter @Inject constructor(private val swLogger: SWLogger) {
    @FromJson
    fun fromJson(value: String): LocalDateTime? = runCatching {
        runCatching { LocalDateTime.parse(value) }.getOrElse { OffsetDateTime.parse(value).toLocalDateTime() }
    }.onFailure { swLogger.logError("Unreadable date-time: $value", this) }.getOrNull()

    @ToJson
    fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
