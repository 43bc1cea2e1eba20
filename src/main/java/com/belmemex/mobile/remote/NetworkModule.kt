/*
 * Builds the networking graph for Hilt: two base URLs read from BaseUrlPrefs, one shared
 * OkHttpClient with an interceptor chain and a disk cache, one Moshi, and two Retrofit instances.
 * The park Retrofit reaches the shared client only lazily, while MapboxRetrofit uses its own bare
 * client. The API providers at the end turn whichever Retrofit they name into service proxies.
 * Only the OkHttpClient is scoped, so every other provider runs again on each injection.
 */
package com.belmemex.mobile.remote

import android.content.Context

import com.datadog.android.okhttp.trace.TracingInterceptor
import com.quantummetric.instrument.QuantumMetric
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import com.belmemex.mobile.remote.converters.AnnualPassStatusAdapter
import com.belmemex.mobile.remote.converters.InstantAdapter
import com.belmemex.mobile.remote.converters.LocalDateAdapter
import com.belmemex.mobile.remote.converters.LocalDateTimeAdapter
import com.belmemex.mobile.remote.converters.OrderStatusAdapter
import com.belmemex.mobile.remote.converters.ParkEventOccurrenceAdapter
import com.belmemex.mobile.remote.converters.PassTierAdapter
import com.belmemex.mobile.remote.converters.PointOfInterestTypeJsonAdapter
import com.belmemex.mobile.remote.converters.BelmeMexDateAdapter
import com.belmemex.mobile.remote.converters.ZonedDateTimeAdapter
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor
import com.belmemex.mobile.remote.interceptors.QAHeadersInterceptor
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor
import com.belmemex.mobile.remote.v2.AvailabilityApi
import com.belmemex.mobile.remote.v2.BrandsApi
import com.belmemex.mobile.remote.v2.ScheduleApi
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

@Module(includes = [NetworkSettings::class])
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Hosts passed to TracingInterceptor as tracedHosts; nothing else in this module reads the
     * list.
     */
    private val interceptedHosts = listOf(
        "park-cloud.example",
        "park-web.example",
        "park-group.example",
        "cloudfront.net",
        "mapbox.com",
        "qualtrics.com",
        "trustarc.com"
    )

    /**
     * toHttpUrlOrNull gives null when appBaseUrl isn't a well-formed http or https URL. The null
     * is passed on and only fails at providesRetrofit's requireNotNull.
     */
    @Provides
    @Named("ParkBaseUrl")
    fun providesBaseUrl(baseUrlPrefs: BaseUrlPrefs): HttpUrl? = baseUrlPrefs.appBaseUrl.toHttpUrlOrNull()

    /**
     * Same null behavior as providesBaseUrl, here for mapBoxUrl, which providesMapboxRetrofit
     * checks.
     */
    @Provides
    @Named("MapboxUrl")
    fun providesMapboxUrl(baseUrlPrefs: BaseUrlPrefs): HttpUrl? = baseUrlPrefs.mapBoxUrl.toHttpUrlOrNull()

    @Provides
    fun provideDatadogNetworkTracingInterceptor(): TracingInterceptor = TracingInterceptor(
        tracedHosts = interceptedHosts,
    )

    @Provides
    fun provideSalesChannelInterceptor(
        nativeSalesChannelForCurrentPark: GetNativeSalesChannelForCurrentPark,
        datadogTelemetry: TelemetryService
    ): SalesChannelInterceptor = SalesChannelInterceptor(
        getNativeSalesChannelForCurrentPark = nativeSalesChannelForCurrentPark,
        telemetry = datadogTelemetry
    )

    /**
     * Application interceptors run in the order they are added, so each later one sees the headers
     * set by those before it, and logging sees the final request. The QuantumMetric interceptor is
     * a network interceptor, so it runs only for requests that reach the network and not for
     * responses served from the cache.
     */
    @Provides
    @Singleton
    fun providesOkHttpClient(
        level: HttpLoggingInterceptor.Level,
        authorizationInterceptor: AuthorizationInterceptor,
        appVersionInterceptor: AppVersionInterceptor,
        qaHeadersInterceptor: QAHeadersInterceptor,
        datadogNetworkTracingInterceptor: TracingInterceptor,
        salesChannelInterceptor: SalesChannelInterceptor,
        locationHeadersInterceptor: LocationHeadersInterceptor,
        @ApplicationContext context: Context,
    ): OkHttpClient {
        // Every log line goes to Timber under the OkHttp tag at verbose priority, at whatever
        // level the injected binding supplies.
        val loggingInterceptor = HttpLoggingInterceptor { Timber.tag("OkHttp").v(it) }.apply { this.level = level }

        // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache under the app's cache directory; the
        // Cache-Control header parameters in the API interfaces act on it.
        val cache = Cache(context.cacheDir, 10 * 1024 * 1024)

        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(appVersionInterceptor)
            .addInterceptor(qaHeadersInterceptor)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(salesChannelInterceptor)
            .addInterceptor(locationHeadersInterceptor)
            .addInterceptor(datadogNetworkTracingInterceptor)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(QuantumMetric.getOkHttp3Interceptor())
            .build()
    }


    /**
     * Adapters registered with add are tried in order before KotlinJsonAdapterFactory, which
     * addLast keeps behind them, so the custom adapters win for their types. Reflection handles
     * the remaining Kotlin classes.
     */
    @Provides
    fun providesMoshi(
        swLogger: SWLogger,
    ): Moshi = Moshi.Builder()
        .add(BelmeMexDateAdapter())
        .add(OrderStatusAdapter())
        .add(AnnualPassStatusAdapter())
        .add(PassTierAdapter())
        .add(ParkEventOccurrenceAdapter())
        .add(PointOfInterestTypeJsonAdapter())
        .add(LocalDateTimeAdapter(swLogger))
        .add(InstantAdapter(swLogger))
        .add(ZonedDateTimeAdapter())
        .add(LocalDateAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * requireNotNull throws if the prefs held an invalid URL, and baseUrl throws
     * IllegalArgumentException if the path doesn't end in '/'. Both happen when this Retrofit is
     * provided. Relative paths such as v1/park resolve against this URL, and each Single these
     * APIs return subscribes on the io scheduler.
     */
    @Provides
    @Named("ParkRetrofit")
    fun providesRetrofit(
        @Named("ParkBaseUrl") url: HttpUrl?,
        client: dagger.Lazy<OkHttpClient>,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(requireNotNull(url))
        .callFactory {
            // the client is only resolved when the first call is made
            client.get().newCall(it)
        }
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Builds a new OkHttpClient on every injection, with 20-second timeouts and no cache or
     * interceptors, so none of the shared client's headers, tracing or logging apply here.
     * mapBoxUrl gets the same null and trailing-slash checks as providesRetrofit.
     */
    @Provides
    @Named("MapboxRetrofit")
    fun providesMapboxRetrofit(
        @Named("MapboxUrl") url: HttpUrl?,
        moshi: Moshi,
    ): Retrofit {
        val okClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .client(okClient)
            .baseUrl(requireNotNull(url))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Each provider below calls retrofit.create again on every injection. All but
     * providesDirectionsApi use the park Retrofit and therefore the shared client.
     */
    @Provides
    fun providesSignInApi(@Named("ParkRetrofit") retrofit: Retrofit): SessionApi =
        retrofit.create(SessionApi::class.java)

    @Provides
    fun providesPOIApi(@Named("ParkRetrofit") retrofit: Retrofit): PointOfInterestApi =
        retrofit.create(PointOfInterestApi::class.java)

    @Provides
    fun providesParkApi(@Named("ParkRetrofit") retrofit: Retrofit): ParkApi =
        retrofit.create(ParkApi::class.java)

    @Provides
    fun providesBrandsApi(@Named("ParkRetrofit") retrofit: Retrofit): BrandsApi =
        retrofit.create(BrandsApi::class.java)

    @Provides
    fun providesEcommApi(@Named("ParkRetrofit") retrofit: Retrofit): EcommApi =
        retrofit.create(EcommApi::class.java)

    @Provides
    fun providesEventsApi(@Named("ParkRetrofit") retrofit: Retrofit): EventsApi =
        retrofit.create(EventsApi::class.java)

    @Provides
    fun providesScheduleApi(@Named("ParkRetrofit") retrofit: Retrofit): ScheduleApi =
        retrofit.create(ScheduleApi::class.java)

    @Provides
    fun providesAvailabilityApi(@Named("ParkRetrofit") retrofit: Retrofit): AvailabilityApi =
        retrofit.create(AvailabilityApi::class.java)

    /**
     * Uses MapboxRetrofit, so these calls skip the shared client's interceptors and cache.
     */
    @Provides
    fun providesDirectionsApi(@Named("MapboxRetrofit") retrofit: Retrofit): DirectionsApi =
        retrofit.create(DirectionsApi::class.java)
}
