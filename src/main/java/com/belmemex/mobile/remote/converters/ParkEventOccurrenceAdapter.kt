/*
 * Moshi adapter that reads an occurrence from a JSON object with two string fields and writes it
 * back in the same shape.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime

/** An occurrence as {"startDate": ISO date-time, "endDate": ISO date-time}. */
class ParkEventOccurrenceAdapter {
    /**
     * getValue throws if either key is missing, and LocalDateTime.parse rejects values that carry
     * an offset; either case fails the whole decode.
     */
    @FromJson
    fun fromJson(value: Map<String, String>): ParkEventOccurrence = ParkEventOccurrence(
        startDate = LocalDateTime.parse(value.getValue("startDate")),
        endDate = LocalDateTime.parse(value.getValue("endDate"))
    )

    @ToJson
    fun toJson(value: ParkEventOccurrence): Map<String, String> =
        mapOf("startDate" to value.startDate.toString(), "endDate" to value.endDate.toString())
}
