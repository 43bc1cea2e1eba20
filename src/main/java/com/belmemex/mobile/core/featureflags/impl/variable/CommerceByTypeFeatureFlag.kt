/*
 * Checks the "commerceByType" feature for one commerce type by passing it to
 * isEnabledWithVariableKey. A null type yields false without any lookup.
 */
package com.belmemex.mobile.core.featureflags.impl.variable

import com.belmemex.mobile.core.featureflags.getOrFalse
import com.belmemex.mobile.core.featureflags.types.VariableDependentBooleanFeatureFlag

class CommerceByTypeFeatureFlag : VariableDependentBooleanFeatureFlag() {
    override val featureKey = "commerceByType"

    fun isEnabled(ecommType: String?) = ecommType?.let { isEnabledWithVariableKey(it) }.getOrFalse()
}
