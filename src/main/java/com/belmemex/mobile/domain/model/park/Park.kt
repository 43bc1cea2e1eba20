package com.belmemex.mobile.domain.model.park

/**
 * A park of the list the app keeps; uriId is the short name deep links use.
 */
data class Park(
    val parkId: String,
    val name: String,
    val brand: String,
    val uriId: String
)
