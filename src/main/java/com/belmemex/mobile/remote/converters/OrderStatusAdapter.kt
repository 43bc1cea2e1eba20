package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.domain.model.ecomm.OrderStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Status names in any case; an unknown one reads as UNKNOWN. */
class OrderStatusAdapter {
    @FromJson
    fun fromJson(value: String): OrderStatus =
        OrderStatus.values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: OrderStatus.UNKNOWN

    @ToJson
    fun toJson(value: OrderStatus): String = value.name
}
