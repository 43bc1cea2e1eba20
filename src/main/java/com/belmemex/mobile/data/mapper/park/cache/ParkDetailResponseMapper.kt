package com.belmemex.mobile.data.mapper.park.cache

import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Locale
import javax.inject.Inject

/**
 * The hours are stored as a JSON list of ParkHours, the form ParkDetailEntityMapper reads back.
 */
class ParkDetailResponseMapper @Inject constructor(
    private val moshi: Moshi,
    private val coordinateResponseMapper: CoordinateResponseMapper
) : Mapper<ParkDetailResponse, ParkDetailEntity>() {

    override fun map(t: ParkDetailResponse): ParkDetailEntity {
        val parkHoursAdapter = moshi.adapter<List<ParkHours>>(
            Types.newParameterizedType(List::class.java, ParkHours::class.java)
        )
        return ParkDetailEntity(
            parkId = t.parkId.lowercase(Locale.ROOT),
            parkName = t.name,
            citySlug = t.citySlug,
            nativeSalesChannel = t.nativeSalesChannel,
            theme = t.theme,
            brand = t.brand,
            mapZoomLevel = t.mapZoomLevel,
            timezone = t.timeZone,
            openHours = parkHoursAdapter.toJson(t.hours.map { ParkHours(it.open, it.close) }),
            mapBearing = t.mapBearing,
            mapStyle = t.mapStyle,
            mapTiles = t.mapTiles,
            mapCenter = coordinateResponseMapper.map(t.mapCenter),
            mapNorthEast = coordinateResponseMapper.map(t.mapNorthEast),
            mapSouthWest = coordinateResponseMapper.map(t.mapSouthWest)
        )
    }
}
