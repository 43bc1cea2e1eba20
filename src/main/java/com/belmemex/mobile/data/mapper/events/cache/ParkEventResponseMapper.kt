/*
 * Converts a remote park event response into Room cache rows: one ParkEventEntity plus one
 * RelatedPOICollectionsEntity for each related POI collection. Its list-valued fields
 * (occurrences, sponsorship images, tags, POI ids) are stored as JSON strings using Moshi adapters
 * built on every map call. Occurrences are first turned into domain ParkEventOccurrence values
 * with their end dates normalized. Each collection row carries the event's id and park id so it
 * can be joined back to its event, and the result pairs the event entity with that list.
 */
package com.belmemex.mobile.data.mapper.events.cache

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.remote.model.park.EventTag
import com.belmemex.mobile.remote.model.park.ParkEventOccurrenceRemote
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperRequest
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class ParkEventResponseMapper @Inject constructor(
    private val moshi: Moshi,
) : Mapper<ParkEventResponseMapperRequest, ParkEventResponseMapperResult>() {
    override fun map(request: ParkEventResponseMapperRequest): ParkEventResponseMapperResult {
        val eventResponse = request.parkEventResponse
        // The occurrence adapter works on the domain ParkEventOccurrence type, not the remote one,
        // so the stored JSON holds the normalized end dates.
        val type = Types.newParameterizedType(List::class.java, ParkEventOccurrence::class.java)
        val occurrenceAdapter = moshi.adapter<List<ParkEventOccurrence>>(type)
        val relatedPOIIdType = Types.newParameterizedType(List::class.java, String::class.java)
        val relatedPOIIdAdapter = moshi.adapter<List<String>>(relatedPOIIdType)
        val sponsorshipImages =
            Types.newParameterizedType(List::class.java, String::class.java)
        val sponsorshipImagesAdapter = moshi.adapter<List<String>>(sponsorshipImages)

        val eventTagType = Types.newParameterizedType(List::class.java, EventTag::class.java)
        val eventTagAdapter = moshi.adapter<List<EventTag>>(eventTagType)

        // Inside run, unqualified names read from the response. Fields that are not copied as-is:
        // the title is trimmed, featuredImage falls back to imageUrl, a null tag list is stored as
        // the JSON of an empty list, and gfpId is null when gfp is absent.
        val eventEntity = eventResponse.run {
            ParkEventEntity(
                id = eventResponse.id,
                parkId = parkId,
                name = name,
                title = title?.trim(),
                description = description,
                imageUrl = imageUrl,
                poiId = poiId,
                occurrencesJson = occurrenceAdapter.toJson(mapRemoteEventOccurrencesToEventOccurences(request.parkEventResponse.occurrences)),
                sponsorshipCarouselJson = sponsorshipImagesAdapter.toJson(sponsorshipCarouselImages),
                ticketingSubText = ticketingSubText,
                addOnsCatalogId = addOnsCatalogId,
                gfpId = gfp?.gfpId,
                isFeatured = isFeatured,
                featuredImage = featuredImage ?: eventResponse.imageUrl,
                tags = eventTagAdapter.toJson(eventResponse.tags ?: emptyList()),
            )
        }
        // The collections are built separately from the event entity, and each one copies
        // eventResponse.id and parkId as its link keys. An empty collection list gives an empty
        // result list.
        val relatedPOICollections =
            request.parkEventResponse.relatedPOICollections.map { response ->
                RelatedPOICollectionsEntity(
                    name = response.name,
                    description = response.description,
                    parkId = eventResponse.parkId,
                    poiIds = relatedPOIIdAdapter.toJson(response.poiIDsJson),
                    eventId = eventResponse.id,
                )
            }
        return ParkEventResponseMapperResult(eventEntity, relatedPOICollections)
    }

    /**
     * Maps each remote occurrence one-to-one, keeping the order and the start date, and only
     * adjusts the end date.
     */
    private fun mapRemoteEventOccurrencesToEventOccurences(occurrences: List<ParkEventOccurrenceRemote>): List<ParkEventOccurrence> {
        return occurrences.map { remote ->
            val endDate = if (remote.endDate.isBefore(remote.startDate)) {
                // an end date before the start date is moved to the following day
                remote.endDate.plusDays(1)
            } else {
                // For example, a 22:00 start with a 01:00 end on the same date becomes a 01:00 end
                // on the next date. Only one day is added, so an end more than a day before its
                // start still comes before it.
                remote.endDate
            }
            ParkEventOccurrence(
                startDate = remote.startDate,
                endDate = endDate,
            )
        }
    }
}
