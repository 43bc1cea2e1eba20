/*
 * Maps a park availability response to availability entities through the repository's mapper,
 * after tagging the response with the park it was requested for.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import io.reactivex.rxjava3.functions.Function

internal class ParkAvailabilityMapping(
    private val parkId: ParkId,
    private val repository: DefaultPointOfInterestRepository
) : Function<ParkAvailabilityResponse, List<PoiAvailabilityEntity>> {
    override fun apply(response: ParkAvailabilityResponse): List<PoiAvailabilityEntity> {
        // The response's parkId is overwritten in place before mapping, so the mapper always sees
        // this park's id.
        response.parkId = parkId.toString()
        return repository.parkAvailabilityResponseMapper.map(response)
    }
}
