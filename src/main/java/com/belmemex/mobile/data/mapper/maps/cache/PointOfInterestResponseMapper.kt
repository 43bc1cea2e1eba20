/*
 * Turns one remote point of interest into a Room entity tagged with a park id, or into null when
 * any step of the conversion throws. A caller first stores the park id through configureParkId.
 * map then reads that stored field for every item until it is set again, and rejects calls made
 * before any park is configured. Nested data is flattened on the way: the sensory level becomes an
 * embedded entity, the coordinate goes through the injected coordinate mapper, and the catalog
 * list is written out as a JSON string through Moshi. The call-to-action label comes from the
 * catalog when one is present and otherwise from the type.
 */
package com.belmemex.mobile.data.mapper.maps.cache

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.park.SensoryLevelEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.remote.model.park.PointOfInterestRemote
import com.belmemex.mobile.remote.model.park.gfp.GfpResponse
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.net.URL
import javax.inject.Inject

class PointOfInterestResponseMapper @Inject constructor(
    private val coordinateResponseMapper: CoordinateResponseMapper,
    private val swLogger: SWLogger,
    private val moshi: Moshi
) : Mapper<PointOfInterestRemote, PointOfInterestEntity?>() {

    /**
     * Held across calls, so it stays null until configureParkId runs, and map checks it on every
     * call.
     */
    private var parkId: ParkId? = null

    // Returns null when the item cannot be mapped; the failure is logged.
    override fun map(t: PointOfInterestRemote): PointOfInterestEntity? {
        // This check sits outside runCatching, so the exception reaches the caller instead of
        // becoming a logged null.
        if (parkId == null) {
            throw IllegalArgumentException("Park ID must be set before mapping to Room")
        }
        // Any exception thrown inside this block is captured, so map can log it and return null;
        // examples are a null description below or a malformed ordering URL.
        val result = kotlin.runCatching {
            val sensoryLevel = t.sensoryLevel?.let {
                SensoryLevelEntity(
                    touch = it.touch,
                    taste = it.taste,
                    sound = it.sound,
                    smell = it.smell,
                    sight = it.sight
                )
            }
            // Builds the runtime type List<GfpResponse> so that Moshi can create an adapter for
            // the catalog list.
            val gfpResponseType: Type = Types.newParameterizedType(
                MutableList::class.java,
                GfpResponse::class.java
            )
            val gfpListAdapter = moshi.adapter<List<GfpResponse>>(gfpResponseType)

            val onlineOrderingEnabled = t.onlineOrderingEnabled ?: false
            // Constructing a URL makes an enabled item with a missing or malformed address throw,
            // so that item maps to null. When ordering is disabled, the URL field is never read.
            val onlineOrderingUrlIfEnabled = if (onlineOrderingEnabled) URL(t.onlineOrderingUrl) else null

            PointOfInterestEntity(
                guid = PoiId(t.guid).toString(),
                type = t.type?.type ?: PointOfInterestType.UNKNOWN.type,
                subtype = t.subtype?.type,
                attractionId = t.attractionId,
                productCatalogId = t.productCatalogId,
                passMemberProductCatalogId = t.passMemberProductCatalogId,
                headlineImageId = t.headlineImageId,
                listingImageId = t.listingImageId,
                logoImageId = t.logoImageId,
                logoImageUrl = t.logoImageUrl,
                imageId = t.imageId,
                headlineImageUrl = t.headlineImageUrl,
                listingImageUrl = t.listingImageUrl,
                imageUrl = t.imageUrl,
                closedImageUrl = t.closedImageUrl,
                longDescription = t.longDescription!!.trim(),
                shortDescription = t.shortDescription!!.trim(),
                coordinate = coordinateResponseMapper.map(t.coordinate),
                name = t.name.trim(),
                parkId = parkId.toString(),
                supportsAllDayDining = t.supportsAllDayDining ?: false,
                specialtyDining = t.specialtyDining ?: false,
                onlineOrderingEnabled = onlineOrderingEnabled,
                onlineOrderingUrl = onlineOrderingUrlIfEnabled?.toString(),
                staticMenuUrl = t.staticMenuUrl,
                additionalDetailsPdfUrl = t.additionalDetailsPdfUrl,
                accessibilityNotes = t.accessibilityNotes,
                allergens = t.allergens,
                minimumHeight = t.minimumHeight ?: 0,
                sensoryLevel = sensoryLevel,
                ctaLabel = getCtaLabel(t),
                isMfoOpen = t.isMFOOpen ?: false,
                catalogJson = gfpListAdapter.toJson(t.catalog)
            )
        }
        result.onFailure {
            swLogger.logError("Item: ${t.guid} \n: ${it.stackTraceToString()}", this)
        }
        return result.getOrNull()
    }

    fun configureParkId(parkId: ParkId){
        this@PointOfInterestResponseMapper.parkId = parkId
    }

    private fun getCtaLabel(pointOfInterestResponse: PointOfInterestRemote): String? {
        // Example: a dining item that supports all-day dining, and whose first catalog entry has
        // no label, gets "Dine All Day". An empty or null catalog also falls through to the type.
        return pointOfInterestResponse.catalog?.firstOrNull()?.callToActionLabel ?: getLabelByType(pointOfInterestResponse)
    }

    private fun getLabelByType(pointOfInterestResponse: PointOfInterestRemote): String {
        return when (pointOfInterestResponse.type) {
            PointOfInterestType.RIDES -> "Skip the Line"
            PointOfInterestType.SHOWS -> "Upgrade Seats"
            PointOfInterestType.DINING -> if(pointOfInterestResponse.supportsAllDayDining == true) "Dine All Day" else "Order Food"
            PointOfInterestType.ANIMAL_EXPERIENCES -> "Book Tour"
            PointOfInterestType.CABANAS -> "Reserve"
            PointOfInterestType.TROPICAL_WATERWAYS, PointOfInterestType.MEET_AND_GREET -> "Upgrade"
            PointOfInterestType.MFO -> "Order food"
            else -> "Buy Now"
        }
    }
}
