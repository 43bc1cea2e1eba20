package com.belmemex.mobile.data.mapper.park.cache

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import java.util.Locale
import javax.inject.Inject

/**
 * Park ids are kept lowercased, as the selected park id is. Callers pass only responses with an id.
 */
class ParkResponseMapper @Inject constructor() : Mapper<ParkListingResponse, ParkListingEntity>() {
    override fun map(t: ParkListingResponse): ParkListingEntity = ParkListingEntity(
        parkId = requireNotNull(t.parkId).lowercase(Locale.ROOT),
        name = t.name,
        brand = t.brand,
        uriId = t.uriId
    )
}
