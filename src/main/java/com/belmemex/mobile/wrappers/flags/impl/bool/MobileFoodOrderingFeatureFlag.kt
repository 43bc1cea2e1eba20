package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for mobile food ordering feature: `mobileFoodOrdering` */
class MobileFoodOrderingFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * CamelCase key, unlike most; must match the remote key exactly.
     */
    override val featureKey: String
        get() = "mobileFoodOrdering"
}
