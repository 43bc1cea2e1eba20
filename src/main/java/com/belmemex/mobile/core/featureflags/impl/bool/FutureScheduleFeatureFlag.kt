/*
 * Binds this boolean flag to the "future_schedule" feature key for evaluation.
 */
package com.belmemex.mobile.core.featureflags.impl.bool

import com.belmemex.mobile.core.featureflags.types.BooleanFeatureFlag

class FutureScheduleFeatureFlag : BooleanFeatureFlag() {
    override val featureKey = "future_schedule"
}
