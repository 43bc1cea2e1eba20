/*
 * Converts a GFP catalog entry from the network into its Room entity, copying the name and
 * call-to-action label and using an empty string when the GFP id is null.
 */
package com.belmemex.mobile.data.mapper.maps.cache

import com.belmemex.mobile.cache.room.model.park.POICatalogEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.gfp.GfpResponse
import javax.inject.Inject

class POICatalogResponseMapper @Inject constructor(
) : Mapper<GfpResponse, POICatalogEntity>() {
    override fun map(t: GfpResponse): POICatalogEntity {
        return POICatalogEntity(
            GFPId = t.gfpId ?: "",
            name = t.name,
            callToActionLabel = t.callToActionLabel
        )
    }
}
