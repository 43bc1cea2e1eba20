/*
 * An onboarding-complete event sent only to OPTIMIZELY, with no properties.
 */
package com.belmemex.mobile.wrappers.analytics.events

import com.belmemex.mobile.wrappers.analytics.AnalyticsProvider

class OnboardingCompleteEvent : AnalyticsEvent(
    AnalyticsEvent.Type.ONBOARDING_COMPLETE,
    "",
    providers = listOf(AnalyticsProvider.OPTIMIZELY)
)
