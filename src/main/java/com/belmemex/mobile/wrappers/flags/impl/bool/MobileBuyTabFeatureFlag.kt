package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for mobile buy tab `mobile_buy_tab` */
class MobileBuyTabFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * Lookup key for this flag; renaming it detaches existing remote values.
     */
    override val featureKey: String
        get() = "mobile_buy_tab"
}
