package com.belmemex.mobile.domain.model.park

import java.io.Serializable

/**
 * Every field must stay Serializable, or Java serialization of this class fails.
 */
data class POICatalog(
    val GFPId: String,
    val name: String?,
    val callToActionLabel: String?
) : Serializable
