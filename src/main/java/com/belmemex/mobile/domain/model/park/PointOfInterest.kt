/*
 * Models one park point of interest and works out its display flags from the stored fields each
 * time they are read. isMFO feeds carouselCategories, which feeds isDiningType, and these, the
 * catalog and one fixed restaurant name decide showCommerceCta. nextTime compares show times with
 * the current business time from ParkUtils and drives showNextTime.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ParkUtils
import com.belmemex.mobile.util.PointOfInterestType
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Matched exactly, registered sign included, by showCommerceCta, so a POI with this name gets the
 * commerce CTA even without a catalog.
 */
const val SHARKS_UNDERWATER_TITLE = "Sharks Underwater Grill® and Bar"

data class PointOfInterest(
    override val id: String,
    override val name: String,
    override val description: String,
    override val type: PointOfInterestType,
    val shortDescription: String,
    val subtype: PointOfInterestType?,
    val attractionId: String?,
    val productCatalogId: String?,
    val passMemberProductCatalogId: String?,
    val headlineImageId: String?,
    val listingImageId: String?,
    val logoImageId: String?,
    val imageId: String?,
    val headlineImageUrl: String?,
    val listingImageUrl: String?,
    val logoImageUrl: String?,
    override val imageUrl: String?,
    override val closedImageUrl: String?,
    val coordinate: Coordinate,
    val supportsAllDayDining: Boolean,
    val specialtyDining: Boolean,
    val onlineOrderingEnabled: Boolean,
    val onlineOrderingUrl: String?,
    val additionalDetailsPdfUrl: String?,
    val staticMenuUrl: String?,
    val minimumHeight: Int,
    val accessibilityNotes: String?,
    val allergens: String?,
    val sensoryLevel: SensoryLevel? = null,
    var availability: PoiAvailability? = null,
    var hours: List<RestaurantHours>? = null,
    val ctaLabel: String? = null,
    var startTime: LocalDateTime? = null,
    var isEventStarted: Boolean = false,
    val isMfoOpen: Boolean? = false,
    val catalog: List<POICatalog>? = null,
    val reservationUrl: String? = null
    ) : IParkAttraction, java.io.Serializable {

    // Check for commerce
    val hasProductId: Boolean
        get() = !catalog.isNullOrEmpty()

    // Check for dining
    val isDiningType: Boolean
        get() = type == PointOfInterestType.DINING || carouselCategories.contains(PointOfInterestType.DINING)

    /**
     * Both conditions are required: a DINING POI with ordering disabled is not MFO, and neither is
     * a SHOWS POI with ordering enabled.
     */
    val isMFO: Boolean
        get() = type == PointOfInterestType.DINING && onlineOrderingEnabled

    // The POI's own type, plus MFO when online ordering is enabled for dining
    val carouselCategories: List<IAttractionType>
        get() = if (isMFO) listOf(type, PointOfInterestType.MFO) else listOf(type)

    /**
     * Leaves this instance unchanged; data class copy is shallow, so every other field, the
     * catalog list included, is shared with the original.
     */
    fun withUpdatedHours(updatedHours: List<RestaurantHours>): PointOfInterest {
        // make a copy of this POI and set the updated hours of operation on the copy
        return copy(hours = updatedHours)
    }

    // Start time of the first show after the current business time
    val nextTime: LocalTime?
        get() = availability?.showAvailability?.showTimes
            ?.firstOrNull { time ->  time.startTime.isAfter(ParkUtils.swoBusinessDateTime) }
            ?.startTime?.toLocalTime()

    /**
     * nextTime takes the first matching entry in list order, so it is the earliest upcoming show
     * only if showTimes are sorted; any type other than SHOWS gives false.
     */
    val showNextTime: Boolean
        get() = nextTime != null && type == PointOfInterestType.SHOWS

    /**
     * isMFO already requires a DINING type, so the middle term is true for any MFO POI; for
     * example, DINING with onlineOrderingEnabled and a null catalog gives true.
     */
    val showCommerceCta: Boolean
        get() = hasProductId || (isDiningType && isMFO) || (name == SHARKS_UNDERWATER_TITLE)
}
