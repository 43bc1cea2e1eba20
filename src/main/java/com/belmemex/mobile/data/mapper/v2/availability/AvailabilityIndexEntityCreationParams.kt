/*
 * Input for AvailabilityIndexRemoteMapper: the park, one remote availability item, and a source
 * label that becomes part of the entity id.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote

data class AvailabilityIndexEntityCreationParams(
    val parkId: ParkId,
    val availabilityIndexRemote: AvailabilityIndexRemote,
    val source: String
)
