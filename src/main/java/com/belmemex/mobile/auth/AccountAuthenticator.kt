/*
 * Implements the Android account authenticator for this app's accounts: it hands out access tokens
 * and sends callers to the login screen when it cannot produce one. getAuthToken first reuses a
 * cached token. Otherwise it decrypts the stored password with the injected Aead, signs in again
 * through SessionRepository, and writes the new token, its expiry and the session cookie back to
 * the account. When no token results, createLaunchLoginBundle returns a login intent, which is
 * also the path addAccount takes. The other callbacks return null.
 */
package com.belmemex.mobile.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.google.crypto.tink.Aead
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.launcher.LaunchIntentFactory
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.safeMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AccountAuthenticator
    @Inject
    constructor(
        @ApplicationContext
        private val context: Context,
        private val sessionRepository: SessionRepository,
        private val accountManager: AccountManager,
        private val aead: Aead,
        private val swLogger: SWLogger,
        @param:Named("Login") private val launchLoginIntentFactory: LaunchIntentFactory,
    ) : AbstractAccountAuthenticator(context) {
        override fun editProperties(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
        ): Bundle? = null

        // Adding an account goes straight to the login screen, with the flag set to true to mark
        // the request as adding an account.
        override fun addAccount(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            requiredFeatures: Array<out String>?,
            options: Bundle?,
        ): Bundle? = createLaunchLoginBundle(response, accountType, authTokenType, true)

        override fun confirmCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            options: Bundle?,
        ): Bundle? = null

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?,
        ): Bundle? {
            // A cached token skips sign-in entirely; peekAuthToken only reads the AccountManager
            // cache and does not call back into the authenticator.
            val existingToken = account?.let { accountManager.peekAuthToken(it, authTokenType) }
            val encryptedPassword = account?.let { accountManager.getPassword(it) }
            // The stored password is Aead ciphertext written by AuthenticationManager.saveAccount.
            // The takeIf skips decryption when no password is stored, and decrypt returns null for
            // data it cannot decrypt.
            val userPassword = account.takeIf { encryptedPassword != null }?.let { encryptedPassword?.decrypt(aead) }
            val result = Bundle()
            // Sign-in runs only when there is no cached token, an account with a name and a
            // non-empty decrypted password. In every other case token is null and the caller gets
            // the login bundle.
            val token =
                existingToken ?: if (account != null && !userPassword.isNullOrEmpty() && account.name != null) {
                    // The signed-in token is kept even if storing it on the account fails afterwards
                    var signedInToken: String? = null
                    try {
                        // blockingGet waits for sign-in to finish, so this call blocks the thread
                        // AccountManager used to invoke getAuthToken.
                        sessionRepository
                            .signIn(account.name, userPassword)
                            .blockingGet()
                            .run {
                                signedInToken = this.token
                                this@AccountAuthenticator.accountManager.setAuthToken(account, ACCESS_TYPE, this.token)
                                // The expiry is written in ISO_ZONED_DATE_TIME form, so readers
                                // must parse it with the same formatter.
                                this@AccountAuthenticator.accountManager.setUserData(
                                    account,
                                    JWT_EXPIRY_TIME,
                                    tokenExpiry.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
                                )
                                this@AccountAuthenticator.accountManager.setUserData(
                                    account,
                                    SESSION_COOKIE,
                                    cookie,
                                )
                            }
                    } catch (ex: Throwable) {
                        "Error Re-authenticating: ${ex.safeMessage()}".apply {
                            // Any Throwable from sign-in or from the AccountManager writes is
                            // logged and recorded here rather than thrown back to the
                            // AccountManager caller.
                            swLogger.logError(this, swLogger)
                            swLogger.record(ex, swLogger)
                        }.let {
                            // Returned with the token, or with the login bundle below when no
                            // token was obtained.
                            result.putInt(REAUTHENTICATE_ERROR_CODE, 500)
                        }
                    }
                    signedInToken
                } else {
                    null
                }
            // On success the bundle carries the account name, type and token. If sign-in succeeded
            // but storing its results failed, the 500 error code is also still in result.
            if (token != null) {
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account?.name)
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account?.type)
                result.putString(AccountManager.KEY_AUTHTOKEN, token)
                return result
            }
            // putAll copies any REAUTHENTICATE_ERROR_CODE into the login bundle, so the caller can
            // tell a failed re-sign-in apart from a missing or unreadable password.
            return createLaunchLoginBundle(response, account?.type, authTokenType, false).apply { putAll(result) }
        }

        // Only ACCESS_TYPE has a label, and that label is the type string itself; any other type,
        // or null, gives null.
        override fun getAuthTokenLabel(authTokenType: String?): String? =
            authTokenType.takeIf {
                it == ACCESS_TYPE
            }

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?,
        ): Bundle? = null

        override fun hasFeatures(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            features: Array<out String>?,
        ): Bundle? = null

        // Returning the intent under KEY_INTENT makes AccountManager start that activity instead
        // of delivering a token. The pending response, account type, token type and adding flag
        // ride along as extras.
        private fun createLaunchLoginBundle(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            isAddingAccount: Boolean,
        ): Bundle {
            val intent = launchLoginIntentFactory.createLaunchIntent()
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
            // The requested token type travels under the ACCESS_TYPE key rather than a standard
            // AccountManager key, so the login screen must read it from there.
            intent.putExtra(ACCESS_TYPE, authTokenType)
            intent.putExtra(IS_ADDING_ACCOUNT, isAddingAccount)

            return Bundle().apply {
                this.putParcelable(AccountManager.KEY_INTENT, intent)
            }
        }

        // These keys are shared with AuthenticationManager for the token type and the per-account
        // user data entries.
        companion object {
            const val ACCOUNT_TYPE: String = "com.branelin.mobile.account"
            const val ACCESS_TYPE: String = "CONSUMER_ACCESS"
            const val JWT_EXPIRY_TIME: String = "JWT_EXPIRY_TIME"
            const val SESSION_COOKIE: String = "SESSION_COOKIE"
            const val IS_ADDING_ACCOUNT: String = "IS_ADDING_ACCOUNT"
            const val REAUTHENTICATE_ERROR_CODE: String = "REAUTHENTICATE_ERROR_CODE"
        }
    }
