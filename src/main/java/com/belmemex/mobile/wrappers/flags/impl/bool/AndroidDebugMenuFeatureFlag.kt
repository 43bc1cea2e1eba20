package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for android debug menu: `android_debug_menu` */
class AndroidDebugMenuFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * Lookup key for this flag; renaming it detaches existing remote values.
     */
    override val featureKey: String
        get() = "android_debug_menu"
}
