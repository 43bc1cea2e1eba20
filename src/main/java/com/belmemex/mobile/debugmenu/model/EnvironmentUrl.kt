package com.belmemex.mobile.debugmenu.model

/**
 * The fixed choices of one service's base URL, by environment, and the one in use.
 */
data class EnvironmentUrl(
    val devAppUrl: String? = null,
    val smqAppUrl: String? = null,
    val stagingAppUrl: String? = null,
    val prodAppUrl: String? = null,
    val customUrl: String,
)
