package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for animal experience catalogs: `animal_exp_catalogs` */
class AnimalExperienceCatalogsFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    /**
     * Shorter than the class name; must match the remote key exactly.
     */
    override val featureKey: String
        get() = "animal_exp_catalogs"
}
