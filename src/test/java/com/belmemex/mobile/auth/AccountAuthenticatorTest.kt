package com.belmemex.mobile.auth

import android.accounts.AccountManager
import android.app.Application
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
import com.belmemex.mobile.launcher.LaunchIntentFactory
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
@Config(application = Application::class)
class AccountAuthenticatorTest {
    private lateinit var server: ParkServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val accountManager = AuthenticatorModule.provideAccountManager(context)
    private val aead = AuthenticatorModule.provideAead(AuthenticatorModule.provideKeysetHandle(context))
    private var loginLaunches = 0
    private lateinit var sessionRepository: DefaultSessionRepository
    private lateinit var ecommRepository: DefaultEcommRepository
    private lateinit var authenticator: AccountAuthenticator

    @Before
    fun setUp() {
        server = ParkServer.start(0)
        val prefs = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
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
        authenticator = AccountAuthenticator(context, sessionRepository, accountManager, aead, ConsoleLogger, LaunchIntentFactory { Intent("login") })
    }

    @After
    fun tearDown() = server.close()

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
