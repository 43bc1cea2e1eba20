/*
 * Declares a one-shot lookup of a park's availability entries between two zoned times, emitted as
 * one list.
 */
package com.belmemex.mobile.domain.repository.v2.availability

import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

interface AvailabilityRepositoryV2 {
    fun getParkAvailability(parkId: ParkId, startDate: ZonedDateTime, endDate: ZonedDateTime): Single<List<AvailabilityIndex>>
}
