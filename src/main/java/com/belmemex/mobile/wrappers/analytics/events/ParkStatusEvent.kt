/*
 * A park status update event sent only to SWRVE, with the status stored in its properties.
 */
package com.belmemex.mobile.wrappers.analytics.events

import com.belmemex.mobile.wrappers.analytics.AnalyticsProvider
import com.belmemex.mobile.wrappers.analytics.model.ParkStatus

class ParkStatusEvent(status: ParkStatus, location: String? = null) : AnalyticsEvent(
    AnalyticsEvent.Type.PARK_STATUS_UPDATED, "",
    mutableMapOf(AnalyticsEvent.Property.PARK_STATUS.propertyName to status.value).also { map ->
        location?.let { map[AnalyticsEvent.Property.PARK_LOCATION.propertyName] = it }
    },
    listOf(AnalyticsProvider.SWRVE)
)
