package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for event add ons `event_add_ons` */
class EventAddOnsFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * Lookup key for this flag; renaming it detaches existing remote values.
     */
    override val featureKey: String
        get() = "event_add_ons"
}
