package com.belmemex.mobile.domain.model.ecomm

/** Status of a web shop order, as the API names it; anything else is UNKNOWN. */
enum class OrderStatus {
    UNKNOWN
}
