/*
 * Turns a park availability response into POI availability cache rows. Each row takes the
 * response's search date and park id, using an empty string when either is absent. Show times pass
 * through ShowTimeResponseMapper and are written back as a JSON array by a Moshi list adapter,
 * with the same list type that PoiAvailabilityEntityMapper reads.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * One entity per POI of the response; entries without an id are dropped, and show times that
 * can't be read are left out of the stored list.
 */
class ParkAvailabilityResponseMapper @Inject constructor(
    private val moshi: Moshi,
    private val showTimeResponseMapper: ShowTimeResponseMapper
) : Mapper<ParkAvailabilityResponse, List<@JvmSuppressWildcards PoiAvailabilityEntity>>() {

    override fun map(t: ParkAvailabilityResponse): List<PoiAvailabilityEntity> {
        // The adapter is built once per call and shared by every POI of the response.
        val showTimesAdapter = moshi.adapter<List<ShowTime>>(
            Types.newParameterizedType(List::class.java, ShowTime::class.java)
        )
        return t.availability.orEmpty().mapNotNull { poi ->
            val poiId = poi.poiId ?: return@mapNotNull null
            // A null list stays null, so the row stores no show times. A list whose entries all
            // fail becomes an empty list and is stored as an empty JSON array.
            val showTimes = poi.showTimes?.mapNotNull {
                runCatching { showTimeResponseMapper.map(it) }.getOrNull()
            }
            // The POI id is lowercased here, matching the lowercased id that
            // DefaultAvailabilityRepository looks up.
            PoiAvailabilityEntity(
                poiId = poiId.lowercase(),
                searchDate = t.searchDate.orEmpty(),
                parkId = t.parkId.orEmpty(),
                waitTimeMinutes = poi.waitTimeMinutes,
                poiStatus = poi.status,
                poiStatusDisplay = poi.statusDisplay,
                poiTitle = poi.title,
                lastWaitUpdateTime = poi.lastWaitUpdateTime,
                showTimes = showTimes?.let { showTimesAdapter.toJson(it) }
            )
        }
    }
}
