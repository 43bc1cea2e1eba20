/*
 * Copies each cached POICatalogEntity into a domain POICatalog with the same id, name and label.
 */
package com.belmemex.mobile.data.mapper.maps

import com.belmemex.mobile.cache.room.model.park.POICatalogEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.POICatalog
import javax.inject.Inject

class POICatalogMapper @Inject constructor(

) : Mapper<List<POICatalogEntity>?, List<POICatalog>?>() {
    /**
     * A null input list gives null, not an empty list.
     */
    override fun map(entity: List<POICatalogEntity>?): List<POICatalog>? =
        entity?.map {
            POICatalog(
                GFPId = it.GFPId,
                name = it.name,
                callToActionLabel = it.callToActionLabel,
            )
        }
}
