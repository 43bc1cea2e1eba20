/*
 * Holds the short park entry listed inside a brand's details, keyed by ParkId.
 */
package com.belmemex.mobile.domain.model.v2

data class V2ParkIndex(
    val id: ParkId,
    val name: String,
    val citySlug: String,
    val brandId: String
)
