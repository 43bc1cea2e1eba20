package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ParkEventType
import java.io.Serializable
import java.time.LocalDateTime

/**
 * A park event with its occurrences. It is over once all its occurrences have ended (one without
 * occurrences never is), and ongoing while one of them has started and not yet ended.
 */
data class ParkEvent(
    override val id: String,
    val parkId: String?,
    override val name: String,
    val title: String?,
    override val description: String,
    override val imageUrl: String?,
    val poiId: String?,
    val occurrences: List<ParkEventOccurrence>,
    val sponsorshipCarouselImages: List<String>,
    val ticketingSubText: String?,
    val addOnsCatalogId: String?,
    val gfpId: String?,
    val isFeatured: Boolean,
    val featuredImage: String?,
    val tags: List<String>,
    val relatedPOICollections: List<RelatedPOICollection> = emptyList(),
) : IParkAttraction, Serializable {
    override val type: IAttractionType = ParkEventType.DEFAULT
    override val closedImageUrl: String? = null

    val isOver: Boolean
        get() = LocalDateTime.now().let { time -> occurrences.isNotEmpty() && occurrences.all { !it.endDate.isAfter(time) } }

    val isOngoing: Boolean
        get() = LocalDateTime.now().let { time -> occurrences.any { !it.startDate.isAfter(time) && it.endDate.isAfter(time) } }
}

data class RelatedPOICollection(
    val name: String?,
    val description: String?,
    val poiIDs: List<String>,
) : Serializable
