/*
 * Wraps AccountManager to store, read and invalidate this app's accounts along with their access
 * token, session cookie, expiry and encrypted password. saveAccount either updates the first
 * account with a matching name or adds a new one, encrypting the password with Aead so that
 * AccountAuthenticator can decrypt it later for silent re-sign-in. Token reads come in two
 * strengths: peekToken returns only the cached value, while blockingGetToken can trigger
 * AccountAuthenticator.getAuthToken and a fresh sign-in. loadAccount and loadAuthenticatedAccount
 * each pick the first account of the type that yields a token by the matching path.
 */
package com.belmemex.mobile.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.google.crypto.tink.Aead
import com.belmemex.mobile.wrappers.reporting.SWLogger
import javax.inject.Inject
import timber.log.Timber

class AuthenticationManager
    @Inject
    constructor(
        private val accountManager: AccountManager,
        private val aead: Aead,
        private val swLogger: SWLogger,
    ) {
        // Blocks until AccountManager answers, so it must not run on the main thread. Because
        // notifyAuthFailure is false, a login-intent answer gives null instead of a notification.
        fun blockingGetToken(account: Account?): String? =
            account?.let {
                accountManager.blockingGetAuthToken(
                    it,
                    AccountAuthenticator.ACCESS_TYPE,
                    false,
                )
            }

        fun saveAccount(
            username: String,
            password: String,
            token: String?,
            cookie: String?,
            expiryTime: String?,
        ): Account? {
            // If encryption fails the result is null and is stored that way, so getAuthToken later
            // has no password and falls back to the login screen.
            val encryptedPassword = password.encrypt(aead)
            var account: Account? =
                accountManager.getAccountsByType("com.branelin.mobile.account").firstOrNull { it.name == username }
            if (account != null) {
                // For an existing account the token, cookie, expiry and password are all
                // overwritten, null values included.
                accountManager.setAuthToken(account, AccountAuthenticator.ACCESS_TYPE, token)
                accountManager.setUserData(
                    account,
                    AccountAuthenticator.SESSION_COOKIE,
                    cookie,
                )
                accountManager.setUserData(
                    account,
                    AccountAuthenticator.JWT_EXPIRY_TIME,
                    expiryTime,
                )
                accountManager.setPassword(account, encryptedPassword)
            } else {
                account =
                    Account(username, "com.branelin.mobile.account").apply {
                        val userData =
                            Bundle().apply {
                                putString(AccountAuthenticator.SESSION_COOKIE, cookie)
                                putString(AccountAuthenticator.JWT_EXPIRY_TIME, expiryTime)
                            }
                        // The password and user data go in with the account in one call. The token
                        // is set afterwards, inside also, whatever addAccountExplicitly returned.
                        if (!accountManager.addAccountExplicitly(
                                this,
                                encryptedPassword,
                                userData,
                            ).also {
                                if (token != null) {
                                    accountManager.setAuthToken(this, AccountAuthenticator.ACCESS_TYPE, token)
                                }
                            }
                        ) {
                            "Failed to add account explicitly for user: $username. Data consistency might be affected.".let {
                                swLogger.logError(it, this@AuthenticationManager)
                                Timber.e(it)
                            }
                        }
                    }
            }
            return account
        }

        // Removing the cached token and cookie makes the next blockingGetToken re-sign-in with the
        // stored password. With clearPassword, that path has nothing to decrypt and ends at the
        // login screen instead.
        fun invalidateAccount(
            account: Account?,
            clearPassword: Boolean = false,
        ) {
            account
                ?.apply {
                    accountManager.peekAuthToken(this, AccountAuthenticator.ACCESS_TYPE)?.let {
                        accountManager.invalidateAuthToken("com.branelin.mobile.account", it)
                    }
                    accountManager.setUserData(this, AccountAuthenticator.SESSION_COOKIE, null)
                    if (clearPassword) {
                        accountManager.clearPassword(this)
                    }
                } ?: return
        }

        // Invalidates the token of every account of the type whose name is not in exclusions;
        // cookies are left untouched. An exception on one account is logged and the loop moves on
        // to the next.
        fun invalidateExistingAccounts(clearPassword: Boolean = false, vararg exclusions: String?) {
            accountManager.getAccountsByType("com.branelin.mobile.account")
                .filter { it.name !in exclusions }
                .forEach {
                    try {
                        accountManager.peekAuthToken(it, AccountAuthenticator.ACCESS_TYPE)?.let { token ->
                            accountManager.invalidateAuthToken("com.branelin.mobile.account", token)
                        }
                        if (clearPassword) {
                            accountManager.clearPassword(it)
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error fetching account: $e")
                        swLogger.logError("Error fetching account", swLogger)
                        swLogger.record(e, swLogger)
                    }
                }
        }

        fun peekToken(account: Account?): String? = account?.let { accountManager.peekAuthToken(it, AccountAuthenticator.ACCESS_TYPE) }

        fun getCookie(account: Account?): String? = account?.let { accountManager.getUserData(it, AccountAuthenticator.SESSION_COOKIE) }

        fun clearPassword(account: Account?) = account?.let { accountManager.clearPassword(it) }

        fun loadAccount(): Account? = getAccountWithToken(useAuthentication = false)

        fun loadAuthenticatedAccount(): Account? = getAccountWithToken(useAuthentication = true)

        // Returns the first account whose token lookup gives a non-null value. An exception counts
        // as no token, so the remaining accounts are still tried. With useAuthentication, each
        // candidate may trigger a blocking sign-in.
        private fun getAccountWithToken(useAuthentication: Boolean): Account? =
            accountManager.getAccountsByType("com.branelin.mobile.account").firstOrNull {
                try {
                    val token =
                        if (useAuthentication) {
                            blockingGetToken(it)
                        } else {
                            this@AuthenticationManager.peekToken(it)
                        }
                    token != null
                } catch (e: Throwable) {
                    Timber.e(e, "Error fetching account: $e")
                    swLogger.logError("Error fetching account", swLogger)
                    swLogger.record(e, swLogger)
                    false
                }
            }
    }
