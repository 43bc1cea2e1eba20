/*
 * Cart body: a list of items, each with an Id and a Quantity, under capitalized JSON keys.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

data class CartResponse(
    @Json(name = "Items") val items: List<CartItemRemote> = emptyList(),
)

data class CartItemRemote(
    @Json(name = "Id") val id: String,
    @Json(name = "Quantity") val quantity: Int,
)
