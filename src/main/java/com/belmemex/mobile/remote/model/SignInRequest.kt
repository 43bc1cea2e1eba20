/*
 * Sign-in body, serialized with capitalized Username and Password keys.
 */
package com.belmemex.mobile.remote.model

import com.squareup.moshi.Json

data class SignInRequest(
    @Json(name = "Username") val username: String,
    @Json(name = "Password") val password: String,
)
