/*
 * Maps availability index entities to domain availability indexes by passing each one, with the
 * query date's zone, to the repository's availabilityIndexEntityMapper.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexCreationParams
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import java.time.ZonedDateTime

internal class AvailabilityEntitiesMapper(
    private val repository: DefaultPointOfInterestRepository,
    private val queryDate: ZonedDateTime
) : (List<AvailabilityIndexEntity>) -> List<AvailabilityIndex> {
    override fun invoke(availabilityEntitiesFromApi: List<AvailabilityIndexEntity>): List<AvailabilityIndex> {
        // Any null the mapper returns is dropped, so the output can be shorter than the input; an
        // empty list gives an empty list.
        return availabilityEntitiesFromApi.mapNotNull {
            // Only the zone of queryDate reaches the mapper, not its instant.
            repository.availabilityIndexEntityMapper.map(AvailabilityIndexCreationParams(it, queryDate.zone))
        }
    }
}
