package com.belmemex.mobile.core.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.PointOfInterestType

/**
 * The name, label and icon of each POI type. A subtype label names what the type's subtypes are
 * (a ride's kind, a show's kind); UNKNOWN stands for any type not listed.
 */
enum class PointOfInterestAssetSet(
    @StringRes val nameRes: Int,
    @StringRes val subtypeLabelRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    private val cta: CharSequence = "Buy tickets"
) {
    ANIMAL_EXPERIENCES(R.string.poi_type_animal_experiences, R.string.poi_subtype_label_experience),
    SHOWS(R.string.poi_type_shows, R.string.poi_subtype_label_show),
    PRESENTATIONS(R.string.poi_type_presentations),
    MEET_AND_GREET(R.string.poi_type_meet_and_greet),
    RIDES(R.string.poi_type_rides, R.string.poi_subtype_label_ride),
    WATER_RIDES(R.string.poi_type_water_rides),
    SLIDES(R.string.poi_type_slides),
    TROPICAL_WATERWAYS(R.string.poi_type_tropical_waterways),
    POOLS(R.string.poi_type_pools),
    CABANAS(R.string.poi_type_cabanas, cta = "Reserve"),
    DINING(R.string.poi_type_dining, R.string.poi_subtype_label_dining, cta = "Order now"),
    MFO(R.string.poi_type_mfo, cta = "Order now"),
    SHOPS(R.string.poi_type_shops, cta = "Shop now"),
    RESTROOMS(R.string.poi_type_restrooms),
    SERVICES(R.string.poi_type_services),
    UNKNOWN(R.string.poi_type_unknown);

    companion object {
        fun forType(type: PointOfInterestType?): PointOfInterestAssetSet =
            values().firstOrNull { it.name == type?.name } ?: UNKNOWN

        /** The commerce button's text for a POI without a label of its own. */
        fun ctaFor(pointOfInterest: PointOfInterest): CharSequence =
            (if (pointOfInterest.isMFO) MFO else forType(pointOfInterest.type)).cta
    }
}
