/*
 * Lists the analytics backends that attributes and events can be routed to.
 */
package com.belmemex.mobile.wrappers.analytics

enum class AnalyticsProvider {
    QUANTUM_METRIC,
    QUALTRICS,
    OPTIMIZELY,
    SWRVE,
}
