package com.belmemex.mobile.remote.model

import com.squareup.moshi.Json

/**
 * TokenExpiry is an ISO-8601 date-time with its offset.
 */
data class SignInResponse(
    @Json(name = "Token") val token: String,
    @Json(name = "TokenExpiry") val tokenExpiry: String,
    @Json(name = "Email") val email: String,
    @Json(name = "FirstName") val firstName: String? = null,
)
