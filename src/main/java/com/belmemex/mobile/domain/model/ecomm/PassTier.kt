package com.belmemex.mobile.domain.model.ecomm

/** Tier of an annual pass, as the API names it; anything else is UNKNOWN. */
enum class PassTier {
    UNKNOWN
}
