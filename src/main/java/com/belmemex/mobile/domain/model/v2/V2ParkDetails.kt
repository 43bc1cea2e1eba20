/*
 * Holds a park's full details: the same fields as the index entry plus sales channel, theme and
 * time zone.
 */
package com.belmemex.mobile.domain.model.v2

import java.time.ZoneId

data class V2ParkDetails(
    val id: ParkId,
    val name: String,
    val citySlug: String,
    val brandId: String,
    val salesChannel: String,
    val theme: String,
    val timeZone: ZoneId
)
