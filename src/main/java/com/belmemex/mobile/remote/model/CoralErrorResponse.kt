package com.belmemex.mobile.remote.model

/**
 * The problem document the v2 API sends with an unsuccessful status.
 */
data class CoralErrorResponse(
    val title: String? = null,
    val detail: String? = null
)
