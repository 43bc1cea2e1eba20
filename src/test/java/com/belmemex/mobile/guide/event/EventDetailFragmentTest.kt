package com.belmemex.mobile.guide.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler_Factory
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository
import com.belmemex.mobile.wrappers.flags.impl.bool.EventAddOnsFeatureFlag
import com.belmemex.mobile.wrappers.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag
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
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Event detail for the stand-in server's parade, hosted by an activity that hands the fragment its
 * members and view model the way the Hilt component does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventDetailFragmentTest.HostApplication::class)
class EventDetailFragmentTest {
    private val env = PoiDataEnvironment()
    private val park = env.park
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ -> null } as SessionRepository
    private val flagPrefs = FeatureFlagPrefs(Lazy { park.prefs })
    private val evaluator = FeatureFlagEvaluator(GetActiveUser(session), flagPrefs, FeatureFlagRepository())
    private val events = DefaultEventsRepository(
        park.database, Lazy { park.prefs }, NetworkModule.providesEventsApi(park.retrofit),
        GetParkCatalog(DefaultEcommRepository(NetworkModule.providesEcommApi(park.retrofit), park.swLogger)), ParkEventResponseMapper(park.moshi),
        ParkEventEntityMapper(park.moshi, GetSelectedDate(park.parkRepository), park.baseUrlPrefs), park.baseUrlPrefs
    )
    private val viewModel = EventDetailViewModel(
        GetSelectedParkId(park.parkRepository), GetParkEvents(events), GetEventAddOns(events), GetAllPoi(env.poiRepository),
        park.swLogger, WebUrlBuilder(park.baseUrlPrefs),
        EventAddOnsFeatureFlag().also { it.featureFlagEvaluator = evaluator },
        EventsSponsorshipCarouselFeatureFlag().also { it.featureFlagEvaluator = evaluator },
    )

    init {
        SubmitParkSelection(park.parkRepository).execute(ParkId(HARBOR_POINT)).timeout(20, SECONDS).blockingAwait()
    }

    @After
    fun tearDown() = env.close()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `the parade opens with its name, its coming dates and times and where to see it`() {
        HostActivity.viewModel = viewModel
        HostActivity.env = env
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = EventDetailFragment().apply { arguments = bundleOf("extra:park_event_id" to PARADE) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding?.eventOccurrences?.childCount?.let { it > 0 } == true }

        val binding = fragment.binding!!
        assertEquals("Harbor Lights Parade", binding.eventName.text.toString())
        // The stand-in parade runs from yesterday for 14 days (park-local), 00:00 to 23:59.
        val last = LocalDate.now(ZoneId.of("America/New_York")).plusDays(12)
        val time = DateTimeFormatter.ofPattern("h:mm a")
        val dates = binding.eventOccurrences.texts()
        assertEquals(
            "${DateTimeFormatter.ofPattern("EEE, MMM d").format(last)}, ${time.format(LocalTime.MIDNIGHT)} – ${time.format(LocalTime.of(23, 59))}",
            dates.last(),
        )
        assertTrue(dates.toString(), dates.size in 12..14)
        assertEquals(listOf("Tidal Twister"), binding.eventLocations.texts())
        assertEquals("See all Rides", binding.seeAllLocations.text.toString())
    }

    @Test
    fun `the add-ons catalog comes only while the add-ons flag is on`() {
        flagPrefs.setFeatureFlagEnabled("event_add_ons", false)
        val off = viewModel.loadEvent(PARADE).toList().timeout(20, SECONDS).blockingGet()
        assertEquals(listOf(State.EventLoaded::class), off.map { it::class })

        flagPrefs.setFeatureFlagEnabled("event_add_ons", true)
        val on = viewModel.loadEvent(PARADE).toList().timeout(20, SECONDS).blockingGet()
        val addOns = (on.last() as State.AddOnsLoaded).addOns
        assertEquals(listOf("Parade reserved seating"), addOns.map { it.name })
        assertTrue(viewModel.addOnUrl(addOns.single()).endsWith("/$HARBOR_POINT/products/catalog/hp-parade-add-ons"))
    }

    /** Answers Hilt's one application-level question (the fragment context fix stays on). */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Gives the fragment what the Hilt component gives it: its members, and its view model. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_DiscoveryGuide)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = FragmentScope(this@HostActivity)
            }
        }

        private class FragmentScope(val host: Activity) : FragmentComponent, GeneratedComponent,
            EventDetailFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectEventDetailFragment(eventDetailFragment: EventDetailFragment) {
                BaseFragment_MembersInjector.injectSwLogger(eventDetailFragment, env.park.swLogger)
                BaseFragment_MembersInjector.injectInteractionHandler(
                    eventDetailFragment,
                    InteractionHandler_Factory.newInstance(host.applicationContext, { env.park.prefs }, env.park.swLogger),
                )
            }

            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                setOf(EventDetailViewModel::class.java.name),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                    override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                    override fun build(): ViewModelComponent = ViewModelScope()
                },
            )
        }

        private class ViewModelScope : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
                mapOf(EventDetailViewModel::class.java.name to Provider { viewModel })
        }

        companion object {
            lateinit var viewModel: EventDetailViewModel
            lateinit var env: PoiDataEnvironment
        }
    }

    private companion object {
        const val PARADE = "e1a7c3f0-1b2d-4c5e-8f90-112233445501"
    }
}
