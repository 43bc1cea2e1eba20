/*
 * Turns a cached park-detail row into the domain V2ParkDetails, wrapping the id in ParkId and
 * parsing the stored time-zone text into a ZoneId.
 */
package com.belmemex.mobile.data.mapper.v2

import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.model.v2.V2ParkDetails

import java.time.ZoneId

import javax.inject.Inject

class V2ParkDetailEntityMapper @Inject constructor(
) : Mapper<V2ParkDetailEntity, V2ParkDetails>() {

    override fun map(parkDetailEntity: V2ParkDetailEntity): V2ParkDetails {
        // Nothing is caught here: ZoneId.of throws if timezone is not a valid zone id, and that
        // exception reaches the caller.
        return V2ParkDetails(
            id = ParkId(parkDetailEntity.id),
            name = parkDetailEntity.name,
            citySlug = parkDetailEntity.citySlug,
            brandId = parkDetailEntity.brand,
            salesChannel = parkDetailEntity.salesChannel,
            theme = parkDetailEntity.theme,
            timeZone = ZoneId.of(parkDetailEntity.timezone)
        )
    }
}
