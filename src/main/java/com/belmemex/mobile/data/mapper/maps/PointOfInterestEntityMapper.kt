/*
 * Converts a cached PointOfInterestEntity into a domain PointOfInterest. The nested sensory level
 * is rebuilt, the catalog is decoded from a JSON string with Moshi, the coordinate goes through
 * CoordinateEntityMapper, and the type strings are parsed with PointOfInterestType.fromString.
 * Most other fields are copied directly. A reservation URL is set only when the entity's name
 * exactly matches one hardcoded venue name.
 */
package com.belmemex.mobile.data.mapper.maps

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.POICatalog
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.SensoryLevel
import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Used only as the reservationUrl for the single venue matched by name in map.
 */
const val SHARKS_UNDERWATER_URL = "https://park.example/orlando/dining/sharks-underwater-grill/"
class PointOfInterestEntityMapper @Inject constructor(
    private val moshi: Moshi,
    private val coordinateEntityMapper: CoordinateEntityMapper,
): Mapper<PointOfInterestEntity, PointOfInterest>() {

    override fun map(t: PointOfInterestEntity): PointOfInterest {
        // A null sensory level on the entity stays null in the domain model.
        val entitySensoryLevel = t.sensoryLevel?.run {
            SensoryLevel(
                taste = taste,
                touch = touch,
                sound = sound,
                smell = smell,
                sight = sight,
            )
        }

        // runCatching turns any exception thrown while parsing the catalog JSON into a failed
        // Result. A null catalogJson is passed as an empty string.
        val catalogList = runCatching {
            val catalogEntity = Types.newParameterizedType(List::class.java, POICatalog::class.java)
            val adapter = moshi.adapter<List<POICatalog>>(catalogEntity)
            // Each decoded POICatalog is rebuilt field by field with the same three values.
            adapter.fromJson(t.catalogJson.orEmpty())?.map {
                POICatalog(
                    GFPId = it.GFPId,
                    name = it.name,
                    callToActionLabel = it.callToActionLabel,
                )
            }
        }
        // Type is always parsed, while subtype goes through fromString only when it is non-null.
        return PointOfInterest(
            id = t.guid,
            name = t.name,
            description = t.longDescription,
            type = PointOfInterestType.fromString(t.type),
            shortDescription = t.shortDescription,
            subtype = t.subtype?.let(PointOfInterestType::fromString),
            attractionId = t.attractionId,
            productCatalogId = t.productCatalogId,
            passMemberProductCatalogId = t.passMemberProductCatalogId,
            headlineImageId = t.headlineImageId,
            listingImageId = t.listingImageId,
            logoImageId = t.logoImageId,
            imageId = t.imageId,
            headlineImageUrl = t.headlineImageUrl,
            listingImageUrl = t.listingImageUrl,
            logoImageUrl = t.logoImageUrl,
            imageUrl = t.imageUrl,
            closedImageUrl = t.closedImageUrl,
            coordinate = coordinateEntityMapper.map(t.coordinate),
            supportsAllDayDining = t.supportsAllDayDining,
            specialtyDining = t.specialtyDining,
            onlineOrderingEnabled = t.onlineOrderingEnabled,
            onlineOrderingUrl = t.onlineOrderingUrl,
            additionalDetailsPdfUrl = t.additionalDetailsPdfUrl,
            staticMenuUrl = t.staticMenuUrl,
            minimumHeight = t.minimumHeight,
            accessibilityNotes = t.accessibilityNotes,
            allergens = t.allergens,
            sensoryLevel = entitySensoryLevel,
            ctaLabel = t.ctaLabel,
            isMfoOpen = t.isMfoOpen,
            catalog = catalogList.getOrDefault(emptyList()),
            reservationUrl = SHARKS_UNDERWATER_URL.takeIf {
                // The comparison is exact, including the registered-sign character. Any other
                // name, case or spacing leaves reservationUrl null.
                t.name == "Sharks Underwater Grill\u00AE and Bar"
            },
        )
    }
}
