package com.belmemex.mobile.guide.model

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.util.IAttractionType
import kotlin.reflect.KClass

/** One carousel of the guide: the attractions of one type, of the class [clazz]. */
data class GuideCategory<out T : IParkAttraction>(
    val items: Set<T>,
    val type: IAttractionType,
    val clazz: KClass<out T>,
    val title: String? = null,
)
