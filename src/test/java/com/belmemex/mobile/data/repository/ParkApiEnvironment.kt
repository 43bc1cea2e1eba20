/*
 * Builds the park data layer by hand, calling the modules' provide functions in dependency order:
 * a ParkServer on a free port, preferences and BaseUrlPrefs pointed at it, Moshi, a logger that
 * discards everything, crypto, an OkHttp client with the app's interceptors, Retrofit, a Room
 * database, and then the park and brands repositories. Kotlin runs property initializers and init
 * blocks in declaration order, and that order is what makes the wiring work. close stops the
 * server and closes the database, and tests call it after each run.
 */
package com.belmemex.mobile.data.repository

import android.content.Context
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.DatabaseModule
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.crypto.di.CryptoModule
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.data.mapper.park.ParkDetailEntityMapper
import com.belmemex.mobile.data.mapper.park.ParkEntityMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkDetailResponseMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkResponseMapper
import com.belmemex.mobile.data.mapper.v2.V2ParkDetailEntityMapper
import com.belmemex.mobile.data.mapper.v2.V2ParkDetailResponseMapper
import com.belmemex.mobile.data.utils.CoralResponseMapper
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.location.UserLocationInfo
import com.belmemex.mobile.location.UserLocationRepository
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.remote.NetworkSettings
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor
import com.belmemex.mobile.remote.interceptors.QAHeadersInterceptor
import com.belmemex.mobile.wrappers.reporting.EmptyTelemetryService
import com.belmemex.mobile.wrappers.reporting.SWLogger
import androidx.room.RoomDatabase
import com.belmemex.mobile.data.injection.DataModule
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.MonthDay
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import parkserver.ParkServer
import retrofit2.Retrofit

/**
 * The park data layer as the Hilt component joins it (through the modules' provide functions),
 * pointed at the stand-in park API on 127.0.0.1 through the app's base URL setting.
 */
class ParkApiEnvironment : AutoCloseable {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the operating system pick a free port.
     */
    val server: ParkServer = ParkServer.start(0)
    val prefs = DataModule.providesSharedPreferences(context)
    private val lazyPrefs = Lazy { prefs }
    /**
     * Every logging method is overridden to do nothing.
     */
    val swLogger = object : SWLogger() {
        override fun logInfo(message: String, caller: Any?) {}
        override fun logWarning(message: String, caller: Any?) {}
        override fun logError(message: String, caller: Any?) {}
        override fun record(error: Throwable, caller: Any?) {}
    }
    private val telemetry = EmptyTelemetryService()
    /**
     * Setting appBaseUrl here is how providesBaseUrl, used for Retrofit below, comes to read the
     * server's URL.
     */
    val baseUrlPrefs = BaseUrlPrefs(lazyPrefs).apply { appBaseUrl = server.baseUrl() }
    val moshi = NetworkModule.providesMoshi(swLogger)

    /**
     * lateinit breaks a cycle: the client's sales-channel interceptor needs the repository, while
     * the repository needs Retrofit built on that client. The init block at the end assigns it,
     * before the lazy client is first built.
     */
    lateinit var parkRepository: DefaultParkRepository
    private val noLocation = object : UserLocationRepository {
        override fun getUserLocationInfo(): UserLocationInfo? = null
    }
    // Park calls need no signed-in user: the authorization interceptor sees none.
    val loggedOut = object : SessionRepository {
        override fun checkOnboardingComplete() = false
        override fun setOnboardingComplete(complete: Boolean) {}
        override fun signIn(username: String, password: String): Single<Session> = Single.never()
        override fun isLoggedIn() = false
        override fun getActiveUser(): String? = null
        override fun retrieveJwt(): String? = null
        override fun retrieveStoredCookie(): String? = null
        override fun refreshJwt() {}
        override fun logout() {}
    }
    init {
        // The key store provider has to be present before SecureAuthCrypto, declared just below,
        // calls CryptoModule.provideAndroidKeyStore.
        StandInServerApp.installKeyStore()
    }
    val secureAuthCrypto = SecureAuthCrypto(
        CryptoModule.provideAndroidKeyStore(),
        CryptoModule.provideKeyPairGenerator(CryptoModule.provideKeyGenParameterSpec()),
        NetworkModule.providesMoshi(swLogger), lazyPrefs, context,
    )
    /**
     * Lazy, because building the client reads parkRepository, which is not assigned until the init
     * block below.
     */
    private val client: OkHttpClient by lazy {
        NetworkModule.providesOkHttpClient(
            NetworkSettings.providesLoggingLevel(),
            AuthorizationInterceptor(loggedOut, swLogger, secureAuthCrypto, telemetry, Launcher {}),
            AppVersionInterceptor(context),
            QAHeadersInterceptor(baseUrlPrefs, swLogger),
            NetworkModule.provideDatadogNetworkTracingInterceptor(),
            NetworkModule.provideSalesChannelInterceptor(GetNativeSalesChannelForCurrentPark(parkRepository), telemetry),
            LocationHeadersInterceptor(noLocation, telemetry),
            context
        )
    }
    /**
     * Lazy { client } lets Retrofit be built now while the client itself is built on the first
     * request.
     */
    val retrofit: Retrofit = NetworkModule.providesRetrofit(NetworkModule.providesBaseUrl(baseUrlPrefs), Lazy { client }, moshi)
    // Each test starts with empty preferences, so a new database has no refresh times to clear.
    val database: CacheDatabase = DatabaseModule.providesCacheDatabase(context, object : RoomDatabase.Callback() {})
    private val coralResponseMapper = CoralResponseMapper(moshi)

    init {
        parkRepository = DefaultParkRepository(
            database,
            NetworkModule.providesParkApi(retrofit),
            lazyPrefs,
            ParkEntityMapper(),
            ParkResponseMapper(),
            ParkDetailEntityMapper(moshi, CoordinateEntityMapper()),
            ParkDetailResponseMapper(moshi, CoordinateResponseMapper()),
            V2ParkDetailEntityMapper(),
            V2ParkDetailResponseMapper(),
            moshi,
            coralResponseMapper
        )
    }

    val brandsRepository = DefaultBrandsRepositoryV2(database, lazyPrefs, NetworkModule.providesBrandsApi(retrofit), coralResponseMapper)

    override fun close() {
        server.close()
        database.close()
    }

    companion object {
        const val HARBOR_POINT = "2093024c-75e1-4d35-be37-a9348dcbaa79"
        const val CANYON_SPRINGS = "a101c1d0-2c9a-45fa-aa16-b851bd37fff0"

        /** The stand-in's Harbor Point is closed on December 25th of every year (parks.json). */
        fun harborPointOpenOn(date: LocalDate) = MonthDay.from(date) != MonthDay.of(12, 25)
    }
}
