package com.belmemex.mobile.my_visit

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.belmemex.mobile.R
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector
import com.belmemex.mobile.data.repository.ParkApiEnvironment
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.data.repository.web.DefaultBridgeContextRepository
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl
import com.belmemex.mobile.location.DefaultUserLocationRepository
import com.belmemex.mobile.location.GetUserLocationInfo
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender_Factory
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler_Factory
import dagger.Lazy
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My Visit for the stand-in server's first park, hosted by an activity that hands the fragment its
 * members and view model the way the Hilt component does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyVisitFragmentTest.HostApplication::class)
class MyVisitFragmentTest {
    private val env = ParkApiEnvironment()

    @After
    fun tearDown() = env.close()

    @Test
    fun `opens the selected park's city page and hands it the bridge context`() {
        env.baseUrlPrefs.webUrl = env.server.baseUrl() + "m/"
        env.parkRepository.selectPark(HARBOR_POINT).blockingAwait()
        val selectedParkId = GetSelectedParkId(env.parkRepository)
        val getParkDetails = GetParkDetails(env.parkRepository)
        val getUniqueUserId = GetUniqueUserId(DefaultUserRepository(Lazy { env.prefs }))
        val bridgeContextRepository = DefaultBridgeContextRepository(
            RetrieveJwt(env.loggedOut), selectedParkId, getUniqueUserId, GetActiveUser(env.loggedOut),
            AnalyticsSender_Factory.newInstance(getUniqueUserId, env.swLogger),
            GetUserLocationInfo(DefaultUserLocationRepository(env.context, selectedParkId, getParkDetails)),
            env.secureAuthCrypto,
        )
        HostActivity.env = env
        HostActivity.viewModel = MyVisitViewModel(
            env.baseUrlPrefs, GetSelectedParkCitySlug(env.parkRepository), GetBridgeContext(bridgeContextRepository),
            GetQualtricsSurveyUrl(selectedParkId, getParkDetails), env.swLogger,
        )
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = MyVisitFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = shadowOf(fragment.requireView().findViewById<WebView>(R.id.myVisitWebView))
        val deadline = System.currentTimeMillis() + 10_000
        while (webView.lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(env.server.baseUrl() + "m/harbor-point/my-visit", webView.lastLoadedUrl)
        val bridge = webView.getJavascriptInterface(MyVisitFragment.BRIDGE_NAME) as MyVisitFragment.Bridge
        val context = JSONObject(bridge.getContext())
        assertEquals(HARBOR_POINT.uppercase(), context.getString("parkId"))
        assertEquals(false, context.getBoolean("isInPark"))
        val featureFlagUser = context.getJSONObject("featureFlagUser")
        assertEquals(getUniqueUserId(), featureFlagUser.getString("id"))
        assertEquals("Android", featureFlagUser.getJSONObject("custom").getString("platform"))
        assertEquals(
            "${GetQualtricsSurveyUrl.SURVEY_URL}?parkId=$HARBOR_POINT&parkName=Harbor+Point",
            bridge.getSurveyUrl(),
        )
    }

    /** Answers Hilt's one application-level question (the fragment context fix stays on). */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Gives the fragment what the Hilt component gives it: its members and its view model. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_DiscoveryGuide)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = FragmentScope()
            }
        }

        private inner class FragmentScope : FragmentComponent, GeneratedComponent,
            MyVisitFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectMyVisitFragment(myVisitFragment: MyVisitFragment) {
                BaseFragment_MembersInjector.injectSwLogger(myVisitFragment, env.swLogger)
                BaseFragment_MembersInjector.injectInteractionHandler(
                    myVisitFragment,
                    InteractionHandler_Factory.newInstance(applicationContext, { env.prefs }, env.swLogger),
                )
                MyVisitFragment_MembersInjector.injectMoshi(myVisitFragment, env.moshi)
                MyVisitFragment_MembersInjector.injectBaseUrlPrefs(myVisitFragment, env.baseUrlPrefs)
            }

            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                setOf(MyVisitViewModel::class.java.name),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                    override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                    override fun build(): ViewModelComponent = ViewModelScope()
                },
            )
        }

        private class ViewModelScope : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
                mapOf(MyVisitViewModel::class.java.name to Provider { viewModel })
        }

        companion object {
            lateinit var viewModel: MyVisitViewModel
            lateinit var env: ParkApiEnvironment
        }
    }
}
