/*
 * Turns an attribute into an event with the same resolved name, quantum id, value and providers,
 * preferring the enum's values; for example, PARK_STATUS gives event "parkStatus" with id 158.
 */
package com.belmemex.mobile.wrappers.analytics.attributes

import com.belmemex.mobile.wrappers.analytics.events.AnalyticsEvent

fun AnalyticsUserAttribute.toEvent(): AnalyticsEvent? {
    val name = type?.attributeName ?: attributeName
    val id = type?.quantumId ?: quantumId
    if (name == null) {
        return null
    } else {
        return AnalyticsEvent(
            eventName = name,
            quantumId = id,
            value = value,
            providers = providers
        )
    }
}
