/*
 * Loads a park's schedule for a chosen date asynchronously, emitting one Schedule or an error
 * through an RxJava Single.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

interface ScheduleRepository {

    fun getScheduleForDate(
        selectedDate: ZonedDateTime,
        parkId: ParkId,
        forceReload: Boolean,
        parentSpan: Any?
    ): Single<Schedule>
}
