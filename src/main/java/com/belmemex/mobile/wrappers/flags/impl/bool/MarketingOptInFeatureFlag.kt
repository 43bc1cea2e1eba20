package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for marketing opt in feature: `marketing_opt_in` */
class MarketingOptInFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * Lookup key for this flag; renaming it detaches existing remote values.
     */
    override val featureKey: String
        get() = "marketing_opt_in"
}
