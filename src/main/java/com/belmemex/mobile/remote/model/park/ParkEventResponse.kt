/*
 * Holds a park event as received, with its occurrences, tags and related POI collections, and two
 * wrappers for turning one event into storage rows. The request wraps a single response. The
 * result pairs one ParkEventEntity with its list of RelatedPOICollectionsEntity. Unlike its
 * neighbours, these properties carry no Json names, so the JSON keys must match the property names
 * as written.
 */
package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity
import java.time.LocalDateTime

/** A park event as the events endpoint sends it. */
data class ParkEventResponse(
    val id: String,
    val parkId: String?,
    val name: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val poiId: String? = null,
    val occurrences: List<ParkEventOccurrenceRemote> = emptyList(),
    val sponsorshipCarouselImages: List<String> = emptyList(),
    val ticketingSubText: String? = null,
    val addOnsCatalogId: String? = null,
    val gfp: GfpRemote? = null,
    val isFeatured: Boolean? = null,
    val featuredImage: String? = null,
    val tags: List<EventTag>? = null,
    val relatedPOICollections: List<RelatedPOICollectionResponse> = emptyList(),
)

data class ParkEventOccurrenceRemote(val startDate: LocalDateTime, val endDate: LocalDateTime)

data class EventTag(val name: String)

/**
 * poiIDsJson defaults to an empty list, so a collection given no POI ids holds an empty list
 * rather than null, while name and description may still be null.
 */
data class RelatedPOICollectionResponse(
    val name: String?,
    val description: String?,
    val poiIDsJson: List<String> = emptyList(),
)

data class ParkEventResponseMapperRequest(val parkEventResponse: ParkEventResponse)

data class ParkEventResponseMapperResult(
    val entity: ParkEventEntity,
    val collections: List<RelatedPOICollectionsEntity>,
)
