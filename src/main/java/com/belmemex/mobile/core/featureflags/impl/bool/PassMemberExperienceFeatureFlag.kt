/*
 * Binds this boolean flag to the "passMemberExperience" feature key for evaluation.
 */
package com.belmemex.mobile.core.featureflags.impl.bool

import com.belmemex.mobile.core.featureflags.types.BooleanFeatureFlag

class PassMemberExperienceFeatureFlag : BooleanFeatureFlag() {
    override val featureKey = "passMemberExperience"
}
