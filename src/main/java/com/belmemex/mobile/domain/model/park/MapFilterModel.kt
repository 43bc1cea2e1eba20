package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType
import java.io.Serializable

/**
 * One filter chip of the map: a POI type, or an event, which keeps the POIs it takes place at.
 * Two filters are equal when their type, related POIs and name are.
 */
data class MapFilterModel(
    val type: IAttractionType,
    val relatedPoiIds: List<String> = emptyList(),
    val name: String? = null
) : Serializable {
    /** A POI gives the filter of its type; an event gives the filter of its POIs. */
    constructor(attraction: IParkAttraction) : this(
        attraction.type,
        (attraction as? ParkEvent)?.relatedPOICollections?.flatMap { it.poiIDs } ?: emptyList(),
        (attraction as? ParkEvent)?.name
    )
}
