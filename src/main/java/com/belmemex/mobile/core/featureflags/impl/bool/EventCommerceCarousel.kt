/*
 * Binds this boolean flag to the "eventsCommerceCarousel" feature key for evaluation.
 */
package com.belmemex.mobile.core.featureflags.impl.bool

import com.belmemex.mobile.core.featureflags.types.BooleanFeatureFlag

class EventCommerceCarousel : BooleanFeatureFlag() {
    override val featureKey = "eventsCommerceCarousel"
}
