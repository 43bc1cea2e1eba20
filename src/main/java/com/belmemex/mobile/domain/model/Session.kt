/*
 * What a sign-in yields: e-mail, token with expiry, optional cookie.
 */
package com.belmemex.mobile.domain.model

import java.time.ZonedDateTime

data class Session(
    val email: String,
    val token: String,
    val tokenExpiry: ZonedDateTime,
    val cookie: String?,
)
