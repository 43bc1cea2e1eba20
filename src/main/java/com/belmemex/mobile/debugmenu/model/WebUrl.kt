package com.belmemex.mobile.debugmenu.model

/**
 * A service with one fixed base URL, and the one in use.
 */
data class WebUrl(
    val smqAppUrl: String,
    val customUrl: String,
)
