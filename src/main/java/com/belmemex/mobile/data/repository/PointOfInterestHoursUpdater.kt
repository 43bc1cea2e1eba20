/*
 * Combines a fixed point of interest with each list of restaurant hours it receives, as an RxJava
 * mapping function.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RestaurantHours
import io.reactivex.rxjava3.functions.Function

internal class PointOfInterestHoursUpdater(
    private val interest: PointOfInterest
) : Function<List<RestaurantHours>, PointOfInterest> {
    /**
     * Each call passes the received list to withUpdatedHours on the same captured interest.
     */
    override fun apply(p0: List<RestaurantHours>): PointOfInterest = interest.withUpdatedHours(p0)
}
