package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.Park
import javax.inject.Inject

class ParkEntityMapper @Inject constructor() : Mapper<ParkListingEntity, Park>() {
    override fun map(t: ParkListingEntity): Park = Park(
        parkId = t.parkId,
        name = t.name,
        brand = t.brand,
        uriId = t.uriId
    )
}
