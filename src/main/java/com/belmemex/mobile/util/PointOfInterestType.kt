package com.belmemex.mobile.util

import java.util.Locale

/**
 * The type of a point of interest; [type] is the value the park API sends.
 */
enum class PointOfInterestType(val type: String) : IAttractionType {
    RIDES("Rides"),
    WATER_RIDES("Water Rides"),
    SHOWS("Shows"),
    PRESENTATIONS("Presentations"),
    MEET_AND_GREET("Meet and Greet"),
    ANIMAL_EXPERIENCES("Animal Experiences"),
    TROPICAL_WATERWAYS("Tropical Waterways"),
    CABANAS("Cabanas"),
    POOLS("Pools"),
    SLIDES("Slides"),
    DINING("Dining"),
    MFO("Mobile Food Ordering"),
    SHOPS("Shops"),
    RESTROOMS("Restrooms"),
    SERVICES("Services"),
    UNKNOWN("Unknown");

    companion object {
        /** Matches the API value, ignoring case; anything else is UNKNOWN. */
        fun fromString(type: String?): PointOfInterestType =
            values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: UNKNOWN

        /** Matches a web shop slug such as "meet-and-greet"; anything else is UNKNOWN. */
        fun fromEcommString(slug: String?): PointOfInterestType =
            values().firstOrNull { it.type.lowercase(Locale.US).replace(" ", "-") == slug?.lowercase(Locale.US) } ?: UNKNOWN
    }
}
