package com.belmemex.mobile.auth

import android.accounts.AccountManager
import android.accounts.AccountAuthenticatorResponse
import android.accounts.IAccountAuthenticatorResponse
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.belmemex.mobile.R
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.data.repository.analytics.DefaultSwrveIdentityRepository
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.interactor.session.PerformSignIn
import com.belmemex.mobile.login.HandWiredHiltApp
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.login.LoginModule
import com.belmemex.mobile.login.LoginViewModel
import com.belmemex.mobile.remote.mapper.CoralErrorMapper
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import com.squareup.moshi.Moshi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.Context
import androidx.room.Room
import com.belmemex.mobile.cache.room.SessionDatabase
import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.crypto.di.CryptoModule
import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultSessionRepository
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.session.RefreshJwt
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.remote.EcommApi
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.remote.SessionApi
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor
import com.belmemex.mobile.util.AnnualPassStatus
import com.belmemex.mobile.wrappers.reporting.ConsoleLogger
import com.belmemex.mobile.wrappers.reporting.EmptyTelemetryService
import dagger.Lazy
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import parkserver.ParkServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import android.content.Intent

@RunWith(RobolectricTestRunner::class)
@Config(application = HandWiredHiltApp::class)
class AccountAuthenticatorTest {
    private lateinit var server: ParkServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val accountManager = AuthenticatorModule.provideAccountManager(context)
    private val aead = AuthenticatorModule.provideAead(AuthenticatorModule.provideKeysetHandle(context))
    private var loginLaunches = 0
    private var mainLaunches = 0
    private val prefs = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
    private lateinit var sessionRepository: DefaultSessionRepository
    private lateinit var ecommRepository: DefaultEcommRepository
    private lateinit var authenticator: AccountAuthenticator

    @Before
    fun setUp() {
        server = ParkServer.start(0)
        val moshi = NetworkModule.providesMoshi(ConsoleLogger)
        val crypto = SecureAuthCrypto(
            CryptoModule.provideAndroidKeyStore(),
            CryptoModule.provideKeyPairGenerator(CryptoModule.provideKeyGenParameterSpec()),
            moshi,
            Lazy { prefs },
            context,
        )
        // As the component builds it: the client, whose interceptor needs the session
        // repository, reaches Retrofit lazily.
        lateinit var client: OkHttpClient
        val retrofit = NetworkModule.providesRetrofit(server.baseUrl().toHttpUrl(), Lazy { client }, moshi)
        val database = Room.inMemoryDatabaseBuilder(context, SessionDatabase::class.java).allowMainThreadQueries().build()
        ecommRepository = DefaultEcommRepository(retrofit.create(EcommApi::class.java), ConsoleLogger)
        sessionRepository = DefaultSessionRepository(
            database, Lazy { prefs }, retrofit.create(SessionApi::class.java),
            AuthenticationManager(accountManager, aead, ConsoleLogger), accountManager,
            ecommRepository, crypto, ConsoleLogger,
        )
        client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(sessionRepository, ConsoleLogger, crypto, EmptyTelemetryService(), Launcher { loginLaunches++ }))
            .build()
        authenticator = AccountAuthenticator(context, sessionRepository, accountManager, aead, ConsoleLogger, LoginModule().providesLoginLaunchIntentFactory(context))
        wireLoginActivity(moshi)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun `an account added through the authenticator and the login screen then gives its token`() {
        var answer: Bundle? = null
        val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { answer = value }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String) { error(errorMessage) }
        })
        val intent = authenticator.addAccount(response, AccountAuthenticator.ACCOUNT_TYPE, AccountAuthenticator.ACCESS_TYPE, null, null)!!
            .getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        signIn(activity, "wrong")
        assertEquals("The e-mail or password is not right.", activity.requireViewById<TextView>(R.id.login_error).text.toString())
        assertNull(answer)
        signIn(activity, PASSWORD)

        assertTrue(activity.isFinishing)
        assertEquals(USER, answer!!.getString(AccountManager.KEY_ACCOUNT_NAME))
        val account = accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).single()
        val token = authenticator.getAuthToken(null, account, AccountAuthenticator.ACCESS_TYPE, null)!!.getString(AccountManager.KEY_AUTHTOKEN)
        assertEquals(answer!!.getString(AccountManager.KEY_AUTHTOKEN), token)
        assertEquals(0, mainLaunches)
    }

    private fun signIn(activity: LoginActivity, password: String) {
        activity.requireViewById<EditText>(R.id.login_username).setText(USER)
        activity.requireViewById<EditText>(R.id.login_password).setText(password)
        activity.requireViewById<Button>(R.id.login_sign_in).performClick()
        // Sign-in runs on the io scheduler; its answer comes back through the main looper.
        val error = activity.requireViewById<TextView>(R.id.login_error)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (if (password == PASSWORD) activity.isFinishing else error.visibility == View.VISIBLE) return
            Thread.sleep(50)
        }
    }

    /** What the component gives the login screen, built from this test's session objects. */
    private fun wireLoginActivity(moshi: Moshi) {
        val lazyPrefs = Lazy { prefs }
        val getActiveUser = GetActiveUser(sessionRepository)
        val determineLoggedInState = DetermineLoggedInState(sessionRepository)
        val app = RuntimeEnvironment.getApplication() as HandWiredHiltApp
        app.loginViewModel = {
            LoginViewModel(
                PerformSignIn(
                    sessionRepository,
                    IsLoggedInWithPasses(determineLoggedInState, GetAnnualPasses(getActiveUser, ecommRepository)),
                    SwrveIdentifyUser(DefaultSwrveIdentityRepository(determineLoggedInState, sessionRepository, lazyPrefs)),
                ),
                CoralErrorMapper(moshi, ConsoleLogger),
            )
        }
        app.loginActivityFields = {
            it.analyticsSender = AnalyticsSender(GetUniqueUserId(DefaultUserRepository(lazyPrefs)), ConsoleLogger)
            it.swLogger = ConsoleLogger
            it.refreshJwt = RefreshJwt(sessionRepository)
            it.mainLauncher = Launcher { mainLaunches++ }
            it.baseUrlPrefs = BaseUrlPrefs(lazyPrefs)
        }
    }

    @Test
    fun `an expired token is renewed from the stored password`() {
        sessionRepository.signIn(USER, PASSWORD).blockingGet()
        val account = accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).single()
        val oldToken = accountManager.peekAuthToken(account, AccountAuthenticator.ACCESS_TYPE)
        accountManager.setUserData(account, AccountAuthenticator.JWT_EXPIRY_TIME, "2020-01-01T00:00:00Z")

        // RefreshJwt drops the expired token; the account system then asks the authenticator.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RefreshJwt(sessionRepository).execute(Unit)
        RxJavaPlugins.reset()
        assertNull(accountManager.peekAuthToken(account, AccountAuthenticator.ACCESS_TYPE))
        val result = authenticator.getAuthToken(null, account, AccountAuthenticator.ACCESS_TYPE, null)!!

        val newToken = result.getString(AccountManager.KEY_AUTHTOKEN)
        assertNotNull(newToken)
        assertNotEquals(oldToken, newToken)
        assertEquals(newToken, accountManager.peekAuthToken(account, AccountAuthenticator.ACCESS_TYPE))
        // The renewed token opens the user's passes.
        val passes = GetAnnualPasses(GetActiveUser(sessionRepository), ecommRepository).execute(GetAnnualPasses.Params()).blockingFirst()
        assertEquals(listOf(AnnualPassStatus.ACTIVE, AnnualPassStatus.EXPIRED), passes.map { it.status })
    }

    @Test
    fun `a refused sign-in keeps no account and a lost password ends at the login screen with the error code`() {
        assertTrue(runCatching { sessionRepository.signIn(USER, "wrong").blockingGet() }.isFailure)
        assertTrue(accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).isEmpty())
        assertFalse(DetermineLoggedInState(sessionRepository).execute(Unit))

        // A stored password the server now refuses: no token, the login intent, and the code.
        sessionRepository.signIn(USER, PASSWORD).blockingGet()
        val account = accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).single()
        AuthenticationManager(accountManager, aead, ConsoleLogger).invalidateAccount(account)
        accountManager.setPassword(account, "wrong".encrypt(aead))
        val result = authenticator.getAuthToken(null, account, AccountAuthenticator.ACCESS_TYPE, null)!!
        assertNull(result.getString(AccountManager.KEY_AUTHTOKEN))
        assertEquals(500, result.getInt(AccountAuthenticator.REAUTHENTICATE_ERROR_CODE))
        val intent = result.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(AccountAuthenticator.ACCOUNT_TYPE, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE))
        assertFalse(intent.getBooleanExtra(AccountAuthenticator.IS_ADDING_ACCOUNT, true))
    }

    @Test
    fun `the logged-in state follows sign-in and log-out, and log-out clears the account`() {
        sessionRepository.signIn(USER, PASSWORD).blockingGet()
        assertTrue(DetermineLoggedInState(sessionRepository).execute(Unit))
        assertEquals(USER, GetActiveUser(sessionRepository)())
        assertNotNull(sessionRepository.retrieveStoredCookie())
        ecommRepository.refreshCart()
        assertEquals(3, ecommRepository.streamCartItemCount().blockingFirst().get())

        sessionRepository.logout()
        assertFalse(DetermineLoggedInState(sessionRepository).execute(Unit))
        assertNull(GetActiveUser(sessionRepository)())
        assertTrue(accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).isEmpty())
        assertFalse(ecommRepository.streamCartItemCount().blockingFirst().isPresent)
        assertTrue(GetAnnualPasses(GetActiveUser(sessionRepository), ecommRepository).execute(GetAnnualPasses.Params()).blockingFirst().isEmpty())
    }

    private companion object {
        const val USER = "member@example.com"
        const val PASSWORD = "correct horse"
    }
}
