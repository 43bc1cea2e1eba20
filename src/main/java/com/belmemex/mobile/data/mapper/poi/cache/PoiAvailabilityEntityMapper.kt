/*
 * Rebuilds a domain POI availability from one cached row. The stored show-times JSON is read back
 * with a Moshi list adapter, and the wait fields become an AttractionWaitTime. A row can yield
 * both parts, one of them, or neither, in which case only the item id is set.
 */
package com.belmemex.mobile.data.mapper.poi.cache

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.AttractionWaitTime
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.ShowAvailability
import com.belmemex.mobile.domain.model.park.ShowTime
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * A row with a wait time or status becomes a ride's wait; a row with show times, a show's times.
 */
class PoiAvailabilityEntityMapper @Inject constructor(
    private val moshi: Moshi
) : Mapper<PoiAvailabilityEntity, PoiAvailability>() {

    override fun map(t: PoiAvailabilityEntity): PoiAvailability {
        // JSON that can't be read gives null instead of throwing, so one bad row doesn't fail a
        // mapping over many rows.
        val showTimes = t.showTimes?.let { json ->
            runCatching {
                moshi.adapter<List<ShowTime>>(
                    Types.newParameterizedType(List::class.java, ShowTime::class.java)
                ).fromJson(json)
            }.getOrNull()
        }
        // A row with only a status still gets a wait, with waitTimeMinutes set to -1.
        val waitTime = if (t.waitTimeMinutes != null || t.poiStatus != null) {
            AttractionWaitTime(
                waitTimeMinutes = t.waitTimeMinutes ?: -1,
                poiStatus = t.poiStatus,
                poiStatusDisplay = t.poiStatusDisplay,
                poiTitle = t.poiTitle,
                lastWaitUpdateTime = t.lastWaitUpdateTime?.let {
                    // An update time that won't parse becomes null, and the rest of the wait is
                    // kept.
                    runCatching { LocalDateTime.parse(it) }.getOrNull()
                }
            )
        } else {
            null
        }
        // showAvailability is set whenever the JSON parsed, even to an empty list.
        return PoiAvailability(
            itemId = t.poiId,
            attractionAvailability = waitTime,
            showAvailability = showTimes?.let { ShowAvailability(it) }
        )
    }
}
