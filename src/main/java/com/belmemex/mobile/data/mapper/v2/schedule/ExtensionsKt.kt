/*
 * Produces a lazy sequence of the receiver and each following day up to and including endDate, or
 * nothing if the start is after it.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import java.time.ZonedDateTime

fun ZonedDateTime.datesUntilInclusive(endDate: ZonedDateTime): Sequence<ZonedDateTime> {
    return sequence {
        var currentDate = this@datesUntilInclusive
        while (!currentDate.isAfter(endDate)) {
            yield(currentDate)
            currentDate = currentDate.plusDays(1)
        }
    }
}
