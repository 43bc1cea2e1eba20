package com.belmemex.mobile.domain.model.promotions

/**
 * A promotion delivered as an embedded campaign message, for the park [parkId] (none means no
 * park). [url] is where a tap on it leads.
 */
data class PromotionalMessage(
    val id: Int,
    val parkId: String?,
    val title: String?,
    val body: String?,
    val url: String?,
)
