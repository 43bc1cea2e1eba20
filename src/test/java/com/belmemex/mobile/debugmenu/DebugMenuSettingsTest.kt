package com.belmemex.mobile.debugmenu

import android.app.Application
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.data.injection.DataModule
import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileBuyTabFeatureFlag
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.Lazy
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** What the debug menu saves: flag overrides and base URLs, as the app then reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugMenuSettingsTest {
    private val prefs = DataModule.providesSharedPreferences(RuntimeEnvironment.getApplication())
    private val loggedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ -> null } as SessionRepository

    private val silentLogger = object : SWLogger() {
        override fun logInfo(message: String, caller: Any?) {}
        override fun logWarning(message: String, caller: Any?) {}
        override fun logError(message: String, caller: Any?) {}
        override fun record(error: Throwable, caller: Any?) {}
    }

    @Test
    fun `a flag override is what the evaluator reads until defaults are restored`() {
        val flagPrefs = FeatureFlagPrefs(Lazy { prefs })
        val evaluator = FeatureFlagEvaluator(GetActiveUser(loggedOut), flagPrefs, FeatureFlagRepository())
        val key = MobileBuyTabFeatureFlag().featureKey

        flagPrefs.setFeatureFlagEnabled(key, true)
        assertTrue(evaluator.isEnabled(key))

        flagPrefs.restoreDefaults()
        assertFalse(evaluator.isEnabled(key))
    }

    @Test
    fun `a chosen app base URL is the menu's current one and the next Retrofit's base`() {
        val baseUrlPrefs = BaseUrlPrefs(Lazy { prefs })
        val chosen = "http://127.0.0.1:8080/"
        baseUrlPrefs.appBaseUrl = chosen

        assertEquals(chosen, GetAppBaseUrlsUseCase(baseUrlPrefs)().customUrl)
        val retrofit = NetworkModule.providesRetrofit(
            NetworkModule.providesBaseUrl(baseUrlPrefs), Lazy { OkHttpClient() }, NetworkModule.providesMoshi(silentLogger)
        )
        assertEquals(chosen, retrofit.baseUrl().toString())

        baseUrlPrefs.restoreDefaults()
        assertEquals("https://public.api.themepark.example/", NetworkModule.providesBaseUrl(baseUrlPrefs).toString())
    }
}
