/*
 * Checks the "wait-times-by-park" feature for one park by passing its id to
 * isEnabledWithVariableKey. A null id yields false without any lookup.
 */
package com.belmemex.mobile.core.featureflags.impl.variable

import com.belmemex.mobile.core.featureflags.getOrFalse
import com.belmemex.mobile.core.featureflags.types.VariableDependentBooleanFeatureFlag

class WaitTimesByParkFeatureFlag : VariableDependentBooleanFeatureFlag() {
    override val featureKey = "wait-times-by-park"

    fun isEnabled(parkId: String?) = parkId?.let { isEnabledWithVariableKey(it) }.getOrFalse()
}
