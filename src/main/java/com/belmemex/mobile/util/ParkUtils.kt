package com.belmemex.mobile.util

import java.time.LocalDate
import java.time.LocalDateTime

object ParkUtils {
    /** The date and time the park's business day is at now. */
    val swoBusinessDateTime: LocalDateTime
        get() = LocalDateTime.now()

    @get:JvmName("swoBusinessDateValue")
    val swoBusinessDate: LocalDate
        get() = getSwoBusinessDate()

    fun getSwoBusinessDate(): LocalDate = swoBusinessDateTime.toLocalDate()
}
