package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType
import java.io.Serializable

/**
 * An event of the park: when it takes place and at which points of interest.
 */
data class ParkEvent(
    override val id: String,
    override val name: String,
    override val description: String,
    override val type: IAttractionType,
    override val imageUrl: String?,
    override val closedImageUrl: String?,
    val occurrences: List<ParkEventOccurrence>,
    val relatedPOICollections: List<RelatedPOICollection>
) : IParkAttraction, Serializable

/** A group of the POIs an event takes place at. */
data class RelatedPOICollection(val poiIDs: List<String>) : Serializable
