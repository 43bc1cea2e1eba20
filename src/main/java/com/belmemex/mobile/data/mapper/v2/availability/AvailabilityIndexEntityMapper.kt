/*
 * Reads a cached availability row back into the domain AvailabilityIndex, using the zone supplied
 * alongside it to turn the stored instants into zoned date-times. Status and availability-for text
 * are converted by the toAvailabilityStatus and toAvailabilityFor helpers. Any exception during
 * construction is logged with the failing input and yields null rather than propagating.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.data.utils.toAvailabilityFor
import com.belmemex.mobile.data.utils.toAvailabilityStatus
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.wrappers.reporting.SWLogger

import javax.inject.Inject

class AvailabilityIndexEntityMapper @Inject constructor(private val swLogger: SWLogger) :
    Mapper<AvailabilityIndexCreationParams, AvailabilityIndex?>() {
    override fun map(t: AvailabilityIndexCreationParams): AvailabilityIndex? {
        return runCatching {
            // itemId is lowercased, so a stored "Ride-7" becomes "ride-7". The same stored instant
            // gives different wall-clock times under different zones, so availableFrom and
            // availableTo depend entirely on t.zoneId.
            AvailabilityIndex(
                parkId = ParkId(t.availabilityIndexEntity.parkId),
                itemId = t.availabilityIndexEntity.itemId.lowercase(),
                name = t.availabilityIndexEntity.name,
                imageUrl = t.availabilityIndexEntity.imageUrl,
                availabilityFor = t.availabilityIndexEntity.availabilityFor.toAvailabilityFor(),
                availableFrom = t.availabilityIndexEntity.availableFrom.atZone(t.zoneId),
                availableTo = t.availabilityIndexEntity.availableTo.atZone(t.zoneId),
                status = t.availabilityIndexEntity.status.toAvailabilityStatus(),
                statusExplanation = t.availabilityIndexEntity.statusExplanation,
                waitTime = t.availabilityIndexEntity.waitTime
            )
        }
            .onFailure { error -> swLogger.logError("Error mapping AvailabilityIndex Entity to Item - Error: ${error.message}, Item: $t") }
            .getOrNull()
    }
}
