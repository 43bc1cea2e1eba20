/*
 * Models a user attribute for analytics providers, built either from a predefined Type or from a
 * free-form name with an optional quantum id. Each constructor fills only one path, either type or
 * attributeName plus quantumId, so readers such as toEvent resolve through type first.
 */
package com.belmemex.mobile.wrappers.analytics.attributes

import com.belmemex.mobile.wrappers.analytics.AnalyticsProvider

open class AnalyticsUserAttribute {

    val type: Type?
    val attributeName: String?
    val quantumId: Int?
    val value: String
    val providers: List<AnalyticsProvider>

    /**
     * Defaults to QUALTRICS, OPTIMIZELY and QUANTUM_METRIC, while the named constructor below
     * leaves out QUANTUM_METRIC.
     */
    constructor(
        type: Type, value: String, providers: List<AnalyticsProvider> = listOf(
            AnalyticsProvider.QUALTRICS, AnalyticsProvider.OPTIMIZELY, AnalyticsProvider.QUANTUM_METRIC
        )
    ) {
        this.type = type
        this.attributeName = null
        this.quantumId = null
        this.value = value
        this.providers = providers
    }

    constructor(
        attributeName: String,
        quantumId: Int?,
        value: String,
        providers: List<AnalyticsProvider> = listOf(
            AnalyticsProvider.QUALTRICS, AnalyticsProvider.OPTIMIZELY
        )
    ) {
        this.type = null
        this.attributeName = attributeName
        this.quantumId = quantumId
        this.value = value
        this.providers = providers
    }

    /**
     * Entries given only a name carry a null quantumId.
     */
    enum class Type(val attributeName: String, val quantumId: Int? = null) {
        APP_VERSION("appVersion"),
        BUILD_NUMBER("buildNumber", 161),
        BRAND_NAME("brandName"),
        PARK_STATUS("parkStatus", 158),
        PARK_LOCATION("parkLocation", 157),
    }
}
