package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType

/**
 * What the guide and the map show of a point of interest or an event alike.
 */
interface IParkAttraction {
    val id: String
    val name: String
    val description: String
    val type: IAttractionType
    val imageUrl: String?
    val closedImageUrl: String?
}
