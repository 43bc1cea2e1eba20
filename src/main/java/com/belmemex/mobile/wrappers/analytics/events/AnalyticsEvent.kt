/*
 * Describes an analytics event, identified either by a predefined Type or by a free-form name with
 * an optional quantum id, together with a value, string properties and target providers. Each
 * constructor fills only one identity path, so consumers check type first and fall back to
 * eventName and quantumId.
 */
package com.belmemex.mobile.wrappers.analytics.events

import com.belmemex.mobile.wrappers.analytics.AnalyticsProvider

open class AnalyticsEvent {

    val type: Type?
    val eventName: String?
    val quantumId: Int?
    val value: String
    val properties: Map<String, String>
    val providers: List<AnalyticsProvider>

    /**
     * Type-based events default to QUANTUM_METRIC and OPTIMIZELY, and named events below default
     * to OPTIMIZELY only; both default to no properties.
     */
    constructor(
        type: Type, value: String, properties: Map<String, String> = mapOf(), providers:
        List<AnalyticsProvider> = listOf(
            AnalyticsProvider.QUANTUM_METRIC, AnalyticsProvider.OPTIMIZELY
        )
    ) {
        this.type = type
        this.eventName = null
        this.quantumId = null
        this.value = value
        this.properties = properties
        this.providers = providers
    }

    constructor(
        eventName: String, quantumId: Int?, value: String, properties: Map<String, String> = mapOf(), providers:
        List<AnalyticsProvider> = listOf(
            AnalyticsProvider.OPTIMIZELY
        )
    ) {
        this.type = null
        this.eventName = eventName
        this.quantumId = quantumId
        this.value = value
        this.properties = properties
        this.providers = providers
    }

    enum class Type(val eventName: String, val quantumId: Int? = null) {
        PARK_STATUS_UPDATED("parkStatusUpdated"),
        PAGE_OPEN("pageOpen", 175),
        PAGE_CLOSE("pageClose", 176),
        CLICKED("cta", 177),
        ONBOARDING_COMPLETE("onboardingComplete")
    }

    /**
     * Keys for the properties map, as used by ParkStatusEvent.
     */
    enum class Property(val propertyName: String) {
        PARK_STATUS("parkStatus"),
        PARK_LOCATION("parkLocation")
    }
}
