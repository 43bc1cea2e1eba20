/*
 * Binds this boolean flag to the "restaurant_hours" feature key for evaluation.
 */
package com.belmemex.mobile.core.featureflags.impl.bool

import com.belmemex.mobile.core.featureflags.types.BooleanFeatureFlag

class RestaurantHoursFeatureFlag : BooleanFeatureFlag() {
    override val featureKey = "restaurant_hours"

}
