/*
 * Turns an event into a named user attribute with the same resolved name, quantum id, value and
 * providers, and drops its properties; for example, PAGE_OPEN becomes "pageOpen" with id 175.
 */
package com.belmemex.mobile.wrappers.analytics.events

import com.belmemex.mobile.wrappers.analytics.attributes.AnalyticsUserAttribute

fun AnalyticsEvent.toAttribute(): AnalyticsUserAttribute? {
    val name = type?.eventName ?: eventName
    val id = type?.quantumId ?: quantumId
    if (name == null) {
        return null
    } else {
        return AnalyticsUserAttribute(
            attributeName = name,
            quantumId = id,
            value = value,
            providers = providers
        )
    }
}
