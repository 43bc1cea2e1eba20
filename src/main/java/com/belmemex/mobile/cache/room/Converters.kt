package com.belmemex.mobile.cache.room

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Column converters. Instants are stored as fixed-width UTC text (millisecond precision), so text
 * comparisons such as BETWEEN order them by time.
 */
class Converters {
    private val instantFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    @TypeConverter
    fun instantToString(instant: Instant?): String? = instant?.let { instantFormat.format(it) }

    @TypeConverter
    fun stringToInstant(value: String?): Instant? = value?.let { Instant.parse(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun localDateToString(date: LocalDate?): String? = date?.toString()

    @TypeConverter
    fun stringToLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }
}
