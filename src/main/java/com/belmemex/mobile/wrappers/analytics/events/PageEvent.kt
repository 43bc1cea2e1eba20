/*
 * A page open or close event whose value is the page name, sent only to QUANTUM_METRIC.
 */
package com.belmemex.mobile.wrappers.analytics.events

import com.belmemex.mobile.wrappers.analytics.AnalyticsProvider

class PageEvent(type: AnalyticsEvent.Type, pageName: String) : AnalyticsEvent(
    type = type,
    value = pageName,
    providers = listOf(AnalyticsProvider.QUANTUM_METRIC)
) {
    /**
     * Runs after the superclass is built and throws IllegalArgumentException for any other type,
     * such as CLICKED.
     */
    init {
        require(type == Type.PAGE_OPEN || type == Type.PAGE_CLOSE) {
            "PageEvent only accepts PAGE_OPEN or PAGE_CLOSE types."
        }
    }
}
