/*
 * Converts one remote availability item into a cache row for a given park and source, which
 * AvailabilityIndexEntityMapper later reads back. Required remote fields are asserted non-null,
 * and timestamps are parsed with Instant.parse as ISO-8601 instants. Any failure is logged, and
 * the item is dropped as null.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.wrappers.reporting.SWLogger

import java.time.Instant

import javax.inject.Inject

class AvailabilityIndexRemoteMapper @Inject constructor(private val swLogger: SWLogger) :
    Mapper<AvailabilityIndexEntityCreationParams, AvailabilityIndexEntity?>() {
    override fun map(t: AvailabilityIndexEntityCreationParams): AvailabilityIndexEntity? {
        return runCatching {
            // The id joins source, itemId and the raw availableFrom text, so source "api" and item
            // "R1" give "api-R1-<from>". The text is used, not the parsed Instant, so one instant
            // written two ways gives two ids. Missing image URLs become empty strings.
            AvailabilityIndexEntity(
                id = "${t.source}-${t.availabilityIndexRemote.itemId!!}-${t.availabilityIndexRemote.availableFrom}",
                itemId = t.availabilityIndexRemote.itemId!!,
                name = t.availabilityIndexRemote.name!!,
                parkId = t.parkId.toString(),
                imageUrl = t.availabilityIndexRemote.imageUrl ?: "",
                closeImageUrl = t.availabilityIndexRemote.closedImageUrl ?: "",
                availabilityFor = t.availabilityIndexRemote.availabilityFor!!,
                availableFrom = Instant.parse(t.availabilityIndexRemote.availableFrom!!),
                availableTo = Instant.parse(t.availabilityIndexRemote.availableTo!!),
                waitTime = t.availabilityIndexRemote.waitTime,
                status = t.availabilityIndexRemote.status!!,
                statusExplanation = t.availabilityIndexRemote.statusExplanation,
                source = t.source
            )
        }
            .onFailure { error ->
                swLogger.logError("Error mapping AvailabilityIndex Remote to Entity - Error: ${error.message}, Item: $t", this)
            }
            .getOrNull()
    }
}
