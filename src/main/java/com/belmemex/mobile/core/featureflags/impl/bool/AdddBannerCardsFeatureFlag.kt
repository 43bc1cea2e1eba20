/*
 * Binds this boolean flag to the "addd_banner_cards" feature key for evaluation.
 */
package com.belmemex.mobile.core.featureflags.impl.bool

import com.belmemex.mobile.core.featureflags.types.BooleanFeatureFlag

class AdddBannerCardsFeatureFlag : BooleanFeatureFlag() {
    override val featureKey = "addd_banner_cards"
}
