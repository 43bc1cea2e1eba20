/*
 * Drives the app's AccountAuthenticator the way the account system does, through the binder that
 * AuthenticatorService returns. Every result arrives through the response stub into answers, and
 * the tests consume answers in order with removeAt(0). signIn fills in and submits LoginActivity's
 * form against the server, where USER with PASSWORD is accepted and other passwords are refused.
 * The four tests cover adding an account, renewing an expired token, a stored password that is
 * refused, and a token that is refused at app start.
 */
package com.belmemex.mobile.auth

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.login.LoginActivity
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's accounts as the account system uses them: it binds the app's AuthenticatorService
 * (injected by the app's component) and calls the authenticator through its binder, against the
 * stand-in server's sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class AccountAuthenticatorTest {
    private val accountManager = AccountManager.get(AppRun.app)
    /**
     * A queue with one Bundle per onResult. removeAt(0) on an empty list throws, so a call that
     * has not answered fails the test right there.
     */
    private val answers = mutableListOf<Bundle>()
    private val response = object : IAccountAuthenticatorResponse.Stub() {
        override fun onResult(value: Bundle) { answers += value }
        override fun onRequestContinued() {}
        // error() throws an IllegalStateException with the message, so errors are never queued as
        // answers.
        override fun onError(errorCode: Int, errorMessage: String) { error(errorMessage) }
    }
    /**
     * Built on first use: the permission is granted and the service is created only in tests that
     * call the authenticator.
     */
    private val authenticator: IAccountAuthenticator by lazy {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        val service = Robolectric.buildService(AuthenticatorService::class.java).create().get()
        // ACTION_AUTHENTICATOR_INTENT is the action the account system binds authenticators with.
        IAccountAuthenticator.Stub.asInterface(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
    }

    @Test
    fun `an account added through the authenticator and the login screen, refused first, then gives its token`() {
        authenticator.addAccount(response, AccountAuthenticator.ACCOUNT_TYPE, AccountAuthenticator.ACCESS_TYPE, null, Bundle())
        // The add request answers with a Bundle whose KEY_INTENT opens the login screen; the
        // activity is built from that intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, answers.removeAt(0).getParcelable<Intent>(AccountManager.KEY_INTENT)).setup().get()

        signIn(login, "wrong")
        assertEquals("The e-mail or password is not right.", login.requireViewById<TextView>(R.id.login_error).text.toString())
        // A refused sign-in shows the error and sends nothing to the response.
        assertTrue(answers.isEmpty())
        signIn(login, PASSWORD)

        val added = answers.removeAt(0)
        assertEquals(USER, added.getString(AccountManager.KEY_ACCOUNT_NAME))
        // Once the account is added, the login flow starts no other activity.
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
        // A later getAuthToken on the stored account returns the same token that was handed back
        // when the account was added.
        assertEquals(added.getString(AccountManager.KEY_AUTHTOKEN), authToken(account()).getString(AccountManager.KEY_AUTHTOKEN))
    }

    @Test
    fun `an expired token is dropped when the app comes back and renewed from the stored password`() {
        signIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), PASSWORD)
        val oldToken = accountManager.peekAuthToken(account(), AccountAuthenticator.ACCESS_TYPE)
        // An expiry in the past makes the stored token stale without waiting.
        accountManager.setUserData(account(), AccountAuthenticator.JWT_EXPIRY_TIME, "2020-01-01T00:00:00Z")

        AppRun.start()
        // Starting the app drops the stale token; getAuthToken then has to sign in again with the
        // stored password.
        AppRun.awaitMain { accountManager.peekAuthToken(account(), AccountAuthenticator.ACCESS_TYPE) == null }
        val newToken = authToken(account()).getString(AccountManager.KEY_AUTHTOKEN)

        assertNotNull(newToken)
        assertNotEquals(oldToken, newToken)
        assertEquals(newToken, accountManager.peekAuthToken(account(), AccountAuthenticator.ACCESS_TYPE))
    }

    @Test
    fun `a stored password the back end refuses ends at the login screen with the error code`() {
        signIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), PASSWORD)
        // The Aead comes from the same module providers the app uses, so the authenticator can
        // decrypt the wrong password stored below and send it to sign-in.
        val aead = AuthenticatorModule.provideAead(AuthenticatorModule.provideKeysetHandle(AppRun.app))
        // The cached token is invalidated so that getAuthToken has to use the stored password.
        accountManager.invalidateAuthToken(AccountAuthenticator.ACCOUNT_TYPE, accountManager.peekAuthToken(account(), AccountAuthenticator.ACCESS_TYPE))
        accountManager.setPassword(account(), "wrong".encrypt(aead))

        val result = authToken(account())
        assertNull(result.getString(AccountManager.KEY_AUTHTOKEN))
        assertEquals(500, result.getInt(AccountAuthenticator.REAUTHENTICATE_ERROR_CODE))
        val intent = result.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertEquals(AccountAuthenticator.ACCOUNT_TYPE, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE))
        // The default is true, so this passes only if the extra is present and false: the login
        // screen opens to sign in again, not to add an account.
        assertFalse(intent.getBooleanExtra(AccountAuthenticator.IS_ADDING_ACCOUNT, true))
    }

    @Test
    fun `a token the back end refuses logs the user out, clears the account and opens the login screen`() {
        // Left by an earlier run: an account whose token the back end no longer knows.
        val expiry = ZonedDateTime.now().plusHours(1).format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
        // An expiry one hour ahead keeps the app from dropping the token as expired, so the token
        // reaches the server, which refuses it.
        accountManager.addAccountExplicitly(Account(USER, AccountAuthenticator.ACCOUNT_TYPE), null, Bundle().apply { putString(AccountAuthenticator.JWT_EXPIRY_TIME, expiry) })
        accountManager.setAuthToken(account(), AccountAuthenticator.ACCESS_TYPE, "forgotten")
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()

        val (activity, _) = AppRun.start()
        // Waits for any started activity; the next line takes it from the queue and checks its
        // class.
        AppRun.awaitMain { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component?.className)
        assertTrue(accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).isEmpty())
        assertFalse(activity.sessionRepository.isLoggedIn())
    }

    /**
     * single() throws unless exactly one account of this type exists.
     */
    private fun account(): Account = accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).single()

    private fun authToken(account: Account): Bundle {
        authenticator.getAuthToken(response, account, AccountAuthenticator.ACCESS_TYPE, Bundle())
        return answers.removeAt(0)
    }

    private fun signIn(login: LoginActivity, password: String) {
        login.requireViewById<EditText>(R.id.login_username).setText(USER)
        login.requireViewById<EditText>(R.id.login_password).setText(password)
        login.requireViewById<Button>(R.id.login_sign_in).performClick()
        val error = login.requireViewById<TextView>(R.id.login_error)
        // A correct password ends when the login screen finishes. Any other password ends when the
        // error becomes visible.
        AppRun.awaitMain { if (password == PASSWORD) login.isFinishing else error.visibility == View.VISIBLE }
    }

    private companion object {
        const val USER = "member@example.com"
        const val PASSWORD = "correct horse"
    }
}
