package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for Addd banner cards: `addd_banner_cards` */
class AdddBannerCardsFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * Lookup key for this flag; renaming it detaches existing remote values.
     */
    override val featureKey: String
        get() = "addd_banner_cards"
}
