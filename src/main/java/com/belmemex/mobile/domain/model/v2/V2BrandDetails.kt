/*
 * Holds a brand's id and name together with the index entries of its parks.
 */
package com.belmemex.mobile.domain.model.v2

class V2BrandDetails(
    val id: String,
    val name: String,
    val parks: List<V2ParkIndex>
)
