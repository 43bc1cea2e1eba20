package com.belmemex.mobile.data.mapper.events

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.domain.model.park.RelatedPOICollection
import com.belmemex.mobile.remote.model.park.EventTag
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/** Reads a stored event row back into a [ParkEvent], parsing its JSON columns. */
class ParkEventEntityMapper @Inject constructor(
    private val moshi: Moshi,
    private val getSelectedDate: GetSelectedDate,
    private val baseUrlPrefs: BaseUrlPrefs,
) : Mapper<ParkEventEntity, ParkEvent>() {
    override fun map(t: ParkEventEntity): ParkEvent {
        val occurrences = moshi.adapter<List<ParkEventOccurrence>>(
            Types.newParameterizedType(List::class.java, ParkEventOccurrence::class.java)
        ).fromJson(t.occurrencesJson).orEmpty()
        val strings = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
        val tags = moshi.adapter<List<EventTag>>(Types.newParameterizedType(List::class.java, EventTag::class.java))
        return ParkEvent(
            id = t.id,
            parkId = t.parkId,
            name = t.name,
            title = t.title,
            description = t.description.orEmpty(),
            imageUrl = t.imageUrl,
            poiId = t.poiId,
            occurrences = occurrences,
            sponsorshipCarouselImages = t.sponsorshipCarouselJson?.let { strings.fromJson(it) }.orEmpty(),
            ticketingSubText = t.ticketingSubText,
            addOnsCatalogId = t.addOnsCatalogId,
            gfpId = t.gfpId,
            isFeatured = t.isFeatured == true,
            featuredImage = t.featuredImage,
            tags = t.tags?.let { tags.fromJson(it) }.orEmpty().map { it.name },
        )
    }

    fun mapCollection(t: RelatedPOICollectionsEntity): RelatedPOICollection = RelatedPOICollection(
        t.name,
        t.description,
        t.poiIds?.let { moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).fromJson(it) }.orEmpty(),
    )
}
