/*
 * Rebuilds park details for the domain layer from a cached Room row. The opening hours are stored
 * as a JSON string, so they are parsed with Moshi and their closing times are adjusted before the
 * list is handed on. A null parse result becomes an empty list. The three map coordinates go
 * through the injected coordinate mapper.
 */
package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkHours
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class ParkDetailEntityMapper @Inject constructor(
    private val moshi: Moshi,
    private val coordinateEntityMapper: CoordinateEntityMapper
) : Mapper<ParkDetailEntity, ParkDetails>() {

    override fun map(t: ParkDetailEntity): ParkDetails {
        val parkHoursList = Types.newParameterizedType(List::class.java, ParkHours::class.java)
        val parkHoursAdapter = moshi.adapter<List<ParkHours>>(parkHoursList)
        val parkHoursDeserialized: List<ParkHours>? = parkHoursAdapter.fromJson(t.openHours)

        // Closing times past midnight belong to the following day.
        parkHoursDeserialized?.forEach { parkHours ->
            val closesAt = if (parkHours.closesAt.isBefore(parkHours.openTime)) {
                // Example: a park opening at 10:00 and closing at 01:00 on the same date has its
                // close moved to 01:00 on the next date.
                parkHours.closesAt.plusDays(1)
            } else {
                parkHours.closesAt
            }
            // The parsed objects are changed in place, so the adjusted value is what ParkDetails
            // receives.
            parkHours.closesAt = closesAt
        }

        return ParkDetails(
            parkId = t.parkId.lowercase(Locale.ROOT),
            parkName = t.parkName,
            citySlug = t.citySlug,
            brand = t.brand,
            timeZone = TimeZone.getTimeZone(t.timezone),
            parkHours = parkHoursDeserialized ?: listOf(),
            nativeSalesChannel = t.nativeSalesChannel,
            theme = t.theme,
            mapZoomLevel = t.mapZoomLevel,
            mapCenter = coordinateEntityMapper.map(t.mapCenter),
            mapNorthEast = coordinateEntityMapper.map(t.mapNorthEast),
            mapSouthWest = coordinateEntityMapper.map(t.mapSouthWest),
            mapBearing = t.mapBearing,
            mapStyle = t.mapStyle,
            mapTiles = t.mapTiles,
            lastUpdate = t.date
        )
    }
}
