/*
 * signIn calls the session API and builds a Session from the response body and its Set-Cookie
 * header. It then replaces any existing accounts through AuthenticationManager and stores the user
 * in the session database. The login-state, user, token and cookie reads each load the account
 * through AuthenticationManager. refreshJwt compares the stored expiry with the current time.
 * logout removes the accounts and clears the account table and the ecomm cache. The onboarding
 * flag is kept apart, in shared preferences.
 */
package com.belmemex.mobile.data.repository

import android.accounts.AccountManager
import android.content.SharedPreferences
import com.belmemex.mobile.auth.AccountAuthenticator
import com.belmemex.mobile.auth.AuthenticationManager
import com.belmemex.mobile.cache.room.SessionDatabase
import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.remote.SessionApi
import com.belmemex.mobile.remote.model.SignInRequest
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * The session lives in the account system: one account of this app's type, named by the user's
 * e-mail, holding the encrypted password, the token, its expiry and the session cookie.
 */
@Singleton
class DefaultSessionRepository @Inject constructor(
    private val sessionDatabase: SessionDatabase,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val sessionApi: SessionApi,
    private val authenticationManager: AuthenticationManager,
    private val accountManager: AccountManager,
    private val ecommRepository: EcommRepository,
    private val secureAuthCrypto: SecureAuthCrypto,
    private val swLogger: SWLogger,
) : SessionRepository {
    /**
     * False when the flag was never set.
     */
    override fun checkOnboardingComplete(): Boolean =
        sharedPreferences.get().getBoolean(KEY_ONBOARDING_COMPLETE, false)

    override fun setOnboardingComplete(complete: Boolean) {
        // apply writes to disk in the background.
        sharedPreferences.get().edit().putBoolean(KEY_ONBOARDING_COMPLETE, complete).apply()
    }

    override fun signIn(username: String, password: String): Single<Session> =
        sessionApi.signIn(SignInRequest(username, password))
            .map { response ->
                val body = response.body()
                // A non-2xx reply or an empty body fails the Single with an HttpException carrying
                // the response.
                if (!response.isSuccessful || body == null) throw HttpException(response)
                // The expiry must parse as an ISO zoned date-time, or sign-in fails. Only the
                // cookie's first name=value pair is kept: "sid=abc; Path=/; HttpOnly" becomes
                // "sid=abc".
                val session =
                    Session(
                        email = body.email,
                        token = body.token,
                        tokenExpiry = ZonedDateTime.parse(body.tokenExpiry),
                        cookie = response.headers()["Set-Cookie"]?.substringBefore(';'),
                    )
                // Existing accounts are invalidated before the new one is saved.
                authenticationManager.invalidateExistingAccounts(true, session.email)
                // The expiry is saved in ISO zoned form, the same format refreshJwt parses.
                authenticationManager.saveAccount(
                    session.email,
                    password,
                    session.token,
                    session.cookie,
                    session.tokenExpiry.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
                )
                // The account row takes the e-mail and first name from the response body.
                sessionDatabase.accountDao().insertAccount(AccountEntity(body.email, body.firstName))
                session
            }

    /**
     * Counts as logged in whenever an account loads; the token's expiry is not checked.
     */
    override fun isLoggedIn(): Boolean = authenticationManager.loadAccount() != null

    override fun getActiveUser(): String? = authenticationManager.loadAccount()?.name

    override fun retrieveJwt(): String? = authenticationManager.peekToken(authenticationManager.loadAccount())

    override fun retrieveStoredCookie(): String? = authenticationManager.getCookie(authenticationManager.loadAccount())

    /**
     * An expired token is dropped; asking the account system for a new one makes the
     * authenticator sign in again with the stored password.
     */
    override fun refreshJwt() {
        // Only the first account of the type is checked; with none, nothing happens.
        val account = accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).firstOrNull() ?: return
        val expiry = accountManager.getUserData(account, AccountAuthenticator.JWT_EXPIRY_TIME)
            ?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }
        // A token expiring within the drift counts as expired. With a five-minute drift, a token
        // expiring in three minutes is refreshed. A missing expiry also forces a refresh.
        if (expiry != null && expiry.isAfter(ZonedDateTime.now().plus(secureAuthCrypto.drift))) return
        authenticationManager.invalidateAccount(account)
        // Blocks the calling thread until a token comes back.
        authenticationManager.blockingGetToken(account)
    }

    override fun logout() {
        // Every account of the type is invalidated, with its password cleared, and then removed.
        accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).forEach {
            authenticationManager.invalidateAccount(it, clearPassword = true)
            accountManager.removeAccountExplicitly(it)
        }
        // Local account rows, cached passes and the cart count are cleared next, so the next user
        // sees none of them.
        sessionDatabase.accountDao().deleteAll()
        ecommRepository.clear()
        swLogger.logInfo("Logged out", this)
    }

    companion object {
        const val KEY_ONBOARDING_COMPLETE = "onboarding-complete"
    }
}
