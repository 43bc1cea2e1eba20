/*
 * Loads a park's points of interest from the repository as a Flowable of Resource-wrapped lists.
 * Callers give a park id and optional flags in Params. execute then chooses a date-specific query
 * when a date is set and the general query otherwise, and passes the availability and reload flags
 * to whichever query runs.
 */
package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

class GetAllPoi @Inject constructor(
    private val poiRepository: PointOfInterestRepository
) : FlowableUseCase<GetAllPoi.Params, Resource<List<PointOfInterest>>> {
    data class Params(
        val parkId: ParkId,
        val includeAvailability: Boolean = false,
        val forceReload: Boolean = false,
        val date: String? = null
    )

    /**
     * Wraps the raw string in ParkId and leaves availability off, reload off and date null, so
     * this always takes the undated query.
     */
    operator fun invoke(parkId: String) = execute(Params(ParkId(parkId)))
    operator fun invoke(parkId: String, includeAvailability: Boolean, forceReload: Boolean) =
        execute(Params(ParkId(parkId), includeAvailability, forceReload))

    fun executeNoAvailability(params : Params): Flowable<Result<List<PointOfInterest>>> {
        return poiRepository.getAllPointsOfInterest(
            parkId = params.parkId,
            forceReload = params.forceReload
        )
    }

    /**
     * A null date makes the let yield null, so the elvis falls through to getAllPointsOfInterest.
     * Any non-null date selects the dated query instead. In both branches the ParkId is turned
     * back into a string.
     */
    override fun execute(params: Params): Flowable<Resource<List<PointOfInterest>>>
            = params.date?.let { date ->
        poiRepository.getAllPointsOfInterestForDate(
            parkId = params.parkId.toString(), forceReload = params.forceReload,
            includeAvailability = params.includeAvailability, date = date
        )
    } ?: poiRepository.getAllPointsOfInterest(
        parkId = params.parkId.toString(), forceReload = params.forceReload,
        includeAvailability = params.includeAvailability
    )

    private fun withModifiedData(
        resource: Resource<List<PointOfInterest>>,
        newData: List<PointOfInterest>
    ): Resource<List<PointOfInterest>> = resource.copy(data = newData)
}
