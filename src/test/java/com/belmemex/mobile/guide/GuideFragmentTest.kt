package com.belmemex.mobile.guide

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper
import com.belmemex.mobile.data.mapper.promotions.SwrveEmbeddedMessageMapper
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.DefaultPromotionsRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.parks.GetBrandDetails
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler_Factory
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileFoodOrderingFeatureFlag
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Optional
import java.util.TimeZone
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
 * The guide home for the stand-in server's parks, hosted by an activity that hands the fragment its
 * members and view model the way the Hilt component does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GuideFragmentTest.HostApplication::class)
class GuideFragmentTest {
    private val env = PoiDataEnvironment()
    private val park = env.park
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    /** The weekly hours of the two parks in the stand-in data (the first is closed on Dec 25). */
    private val harborHours = mapOf(
        DayOfWeek.MONDAY to (10 to 18), DayOfWeek.TUESDAY to (10 to 18), DayOfWeek.WEDNESDAY to (10 to 18),
        DayOfWeek.THURSDAY to (10 to 19), DayOfWeek.FRIDAY to (10 to 21), DayOfWeek.SATURDAY to (9 to 22),
        DayOfWeek.SUNDAY to (9 to 20),
    )
    private val canyonHours = mapOf(DayOfWeek.FRIDAY to (12 to 23), DayOfWeek.SATURDAY to (10 to 1), DayOfWeek.SUNDAY to (10 to 20))

    // The device is in the westernmost park's zone, so the week of hours asked from the device's
    // today holds each park's own today.
    private val deviceZone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("America/Denver")) }

    @After
    fun tearDown() {
        TimeZone.setDefault(deviceZone)
        SwrveSDK.embeddedMessages.clear()
        env.close()
    }

    private fun hoursLine(hours: Map<DayOfWeek, Pair<Int, Int>>, zone: String): String {
        val today = LocalDate.now(ZoneId.of(zone))
        val day = hours[today.dayOfWeek]?.takeUnless { zone == "America/New_York" && today.monthValue == 12 && today.dayOfMonth == 25 }
        return day?.let { (from, to) ->
            "Open today ${timeFormat.format(LocalTime.of(from, 0))} – ${timeFormat.format(LocalTime.of(to, 0))} · See schedule"
        } ?: "Closed today · See schedule"
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Every row of the list, laid out or not. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.rows(): List<String> = (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { rows ->
        (0 until rows.itemCount).flatMap { rows.createViewHolder(this, rows.getItemViewType(it)).apply { rows.bindViewHolder(this, it) }.itemView.texts() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): GuideFragment {
        val events = DefaultEventsRepository(
            park.database, Lazy { park.prefs }, NetworkModule.providesEventsApi(park.retrofit), ParkEventResponseMapper(park.moshi),
            ParkEventEntityMapper(park.moshi, GetSelectedDate(park.parkRepository), park.baseUrlPrefs), park.baseUrlPrefs
        )
        val promotions = DefaultPromotionsRepository(SwrveEmbeddedMessageMapper(park.moshi))
        val loggedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as SessionRepository
        val mfoFlag = MobileFoodOrderingFeatureFlag().also {
            FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(
                it, FeatureFlagEvaluator(GetActiveUser(loggedOut), FeatureFlagPrefs(Lazy { park.prefs }), FeatureFlagRepository())
            )
        }
        val noCart = object : EcommRepository {
            override fun getAnnualPasses(email: String, forceRefresh: Boolean) = throw UnsupportedOperationException()
            override fun streamCartItemCount(): Observable<Optional<Int>> = Observable.just(Optional.empty())
            override fun refreshCart() {}
            override fun clear() {}
        }
        HostActivity.viewModel = GuideViewModel(
            GetBrandDetails(park.brandsRepository), GetParkDetails(park.parkRepository), GetAllPoi(env.poiRepository),
            GetParkEvents(events), SubmitParkSelection(park.parkRepository), GetUsersParkId(park.parkRepository, park.brandsRepository),
            RefreshPromotionalMessages(promotions), StreamPromotionalMessages(promotions, park.parkRepository),
            RecordPromotionSeen(promotions), RecordPromotionClicked(promotions), StreamCartItemCount(noCart),
            DetermineLoggedInState(loggedOut), GetMFOUrl(object : UrlRepository { override fun getMFOUrl(pointOfInterest: com.belmemex.mobile.domain.model.park.PointOfInterest) = "" }),
            mfoFlag, ParkHoursGuideHeaderMapper(),
            SwrveIdentifyUser(object : SwrveIdentityRepository { override fun identify(refreshProfileId: Boolean) = Completable.complete() }),
            park.swLogger, WebUrlBuilder(park.baseUrlPrefs),
        )
        HostActivity.env = env
        SubmitParkSelection(park.parkRepository).execute(ParkId(HARBOR_POINT)).blockingAwait()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        return GuideFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun `opens on the user's park with today's hours, its categories and its current events`() {
        val fragment = open()
        waitFor { fragment.binding?.guideCategories?.rows()?.containsAll(listOf("Rides", "Harbor Lights Parade")) == true && fragment.binding?.parkHours?.text?.isNotEmpty() == true }

        val binding = fragment.binding!!
        assertEquals("Harbor Point", binding.parkSpinner.selectedItem)
        assertEquals(hoursLine(harborHours, "America/New_York"), binding.parkHours.text.toString())
        val rows = binding.guideCategories.rows()
        assertTrue(rows.toString(), rows.containsAll(listOf("Rides", "Upcoming events", "Harbor Lights Parade")))
        // The next event that has not started closes the carousel; an event that is over is left out.
        assertTrue(rows.toString(), "Seafood Festival" in rows && "Spring Kite Day" !in rows)
    }

    @Test
    fun `choosing another park shows its hours, its events and its promotions only, each reported seen once`() {
        SwrveSDK.embeddedMessages += SwrveEmbeddedMessage(1, """{"park_id": "$HARBOR_POINT", "title": "Harbor deal"}""")
        SwrveSDK.embeddedMessages += SwrveEmbeddedMessage(2, """{"park_id": "${CANYON_SPRINGS.uppercase()}", "title": "Canyon deal"}""")
        val fragment = open()
        waitFor { fragment.binding?.promotions?.texts() == listOf("Harbor deal") && fragment.binding?.parkHours?.text?.isNotEmpty() == true }
        assertEquals(listOf("Harbor deal"), fragment.binding!!.promotions.texts())

        fragment.binding!!.parkSpinner.setSelection(1)
        waitFor { fragment.binding?.guideCategories?.rows()?.contains("Canyon Night Glow") == true && fragment.binding?.promotions?.texts() == listOf("Canyon deal") }

        val binding = fragment.binding!!
        assertEquals(hoursLine(canyonHours, "America/Denver"), binding.parkHours.text.toString())
        assertTrue("Harbor Lights Parade" !in binding.guideCategories.rows())
        assertEquals(listOf("Canyon deal"), binding.promotions.texts())
        assertEquals(listOf("1", "2"), SwrveSDK.events.filter { it.first == DefaultPromotionsRepository.EVENT_PROMOTION_SEEN }.map { it.second["message_id"] })
    }

    /** Answers Hilt's one application-level question (the fragment context fix stays on). */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Gives the fragment what the Hilt component gives it: its members, and its view model through Hilt's factory. */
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
            GuideFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectGuideFragment(guideFragment: GuideFragment) {
                BaseFragment_MembersInjector.injectSwLogger(guideFragment, env.park.swLogger)
                BaseFragment_MembersInjector.injectInteractionHandler(
                    guideFragment,
                    InteractionHandler_Factory.newInstance(host.applicationContext, { env.park.prefs }, env.park.swLogger),
                )
            }

            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                setOf(GuideViewModel::class.java.name),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                    override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                    override fun build(): ViewModelComponent = ViewModelScope()
                },
            )
        }

        private class ViewModelScope : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
                mapOf(GuideViewModel::class.java.name to Provider { viewModel })
        }

        companion object {
            lateinit var viewModel: GuideViewModel
            lateinit var env: PoiDataEnvironment
        }
    }
}
