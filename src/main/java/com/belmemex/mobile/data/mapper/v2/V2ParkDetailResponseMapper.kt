/*
 * Builds the cache row for a park from the API response, which V2ParkDetailEntityMapper later
 * reads back into the domain model.
 */
package com.belmemex.mobile.data.mapper.v2

import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.remote.model.park.V2ParkDetailResponse

import javax.inject.Inject

class V2ParkDetailResponseMapper @Inject constructor(
) : Mapper<V2ParkDetailResponse, V2ParkDetailEntity>() {

    override fun map(apiObject: V2ParkDetailResponse): V2ParkDetailEntity {
        // The id passes through ParkId and its toString, and only the Android entry of
        // salesChannels is kept.
        return V2ParkDetailEntity(
            id = ParkId(apiObject.id).toString(),
            name = apiObject.name,
            citySlug = apiObject.citySlug,
            brand = apiObject.brandId,
            salesChannel = apiObject.salesChannels.android,
            theme = apiObject.theme,
            timezone = apiObject.timeZone
        )
    }
}
