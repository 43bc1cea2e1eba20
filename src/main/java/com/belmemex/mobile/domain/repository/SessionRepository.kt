package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.Session
import io.reactivex.rxjava3.core.Single

interface SessionRepository {
    fun checkOnboardingComplete(): Boolean

    fun setOnboardingComplete(complete: Boolean)

    /**
     * Signs in with the back end and keeps the account, its encrypted password, token, expiry and
     * cookie.
     */
    fun signIn(username: String, password: String): Single<Session>

    fun isLoggedIn(): Boolean

    /**
     * The signed-in user's e-mail, or null when logged out.
     */
    fun getActiveUser(): String?

    fun retrieveJwt(): String?

    fun retrieveStoredCookie(): String?

    /**
     * Renews the token when it has expired. This may sign in over the network.
     */
    fun refreshJwt()

    fun logout()
}
