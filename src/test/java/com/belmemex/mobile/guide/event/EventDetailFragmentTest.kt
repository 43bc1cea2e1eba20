package com.belmemex.mobile.guide.event

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.guide.list.CategoryListFragmentArgs
import com.belmemex.mobile.tap
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.impl.bool.EventAddOnsFeatureFlag
import dagger.Lazy
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Event detail as the app's deep link opens it, for the stand-in server's parade. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, qualifiers = "h2000dp")
class EventDetailFragmentTest {
    /**
     * A getter, so each test gets a newly built deep link for the same event id.
     */
    private val parade get() = AppRun.deepLink("harborpoint/events/$PARADE")

    @Before
    fun onboarded() {
        // Without this flag the app would begin onboarding instead of following the deep link.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
    }

    @Test
    fun `the parade opens with its coming dates, where to see it and its add-ons`() {
        val (activity, nav) = AppRun.start(parade)
        assertEquals(R.id.destinationEventDetail, nav.currentDestination?.id)
        // Waits for the event's name, a place where it can be seen and an add-on. The add-on is
        // matched by prefix because its label can carry more text after the name.
        AppRun.awaitMain { AppRun.texts(activity).containsAll(listOf("Harbor Lights Parade", "Tidal Twister")) && addOns(activity).any { it.startsWith("Parade reserved seating") } }

        // The stand-in parade runs from yesterday for 14 days (park-local), 00:00 to 23:59.
        val last = LocalDate.now(ZoneId.of("America/New_York")).plusDays(12)
        val time = DateTimeFormatter.ofPattern("h:mm a")
        // The last listed day is today + 12 in the park's zone: the run starts yesterday (today -
        // 1) and lasts 14 days, so it ends at today - 1 + 13. The row joins the day with its start
        // and end times, separated by an en dash.
        assertTrue(AppRun.texts(activity).contains(
            "${DateTimeFormatter.ofPattern("EEE, MMM d").format(last)}, ${time.format(LocalTime.MIDNIGHT)} – ${time.format(LocalTime.of(23, 59))}"
        ))

        // An add-on opens its catalog page in the shop.
        activity.requireViewById<android.view.ViewGroup>(R.id.eventAddOns).getChildAt(0).performClick()
        // The click starts another activity whose extra holds the shop address. Only the end of
        // the path is compared, because the base comes from the server.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("extra:destination_url")!!
            .endsWith("/$HARBOR_POINT/products/catalog/hp-parade-add-ons"))

        AppRun.tap(activity, "See all Rides")
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationGuideCategoryList }
        // The category list is opened with RIDES as its poiType argument.
        assertEquals(PointOfInterestType.RIDES, CategoryListFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).poiType)
    }

    @Test
    fun `no add-ons come while their flag is off`() {
        val (activity, _) = AppRun.start(parade)
        // The detail fragment is the nav host's primary navigation fragment. ViewModelProvider on
        // it returns the same view model the screen already uses.
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as EventDetailFragment
        val viewModel = ViewModelProvider(fragment)[EventDetailViewModel::class.java]

        // The flag is turned off in the app's prefs after the screen has loaded, so only the
        // loadEvent call below sees it off.
        FeatureFlagPrefs(Lazy { AppRun.prefs }).setFeatureFlagEnabled(EventAddOnsFeatureFlag().featureKey, false)
        // toList gathers every state until the stream completes, and the timeout fails the test if
        // it never does.
        val off = viewModel.loadEvent(PARADE).toList().timeout(20, SECONDS).blockingGet()
        // Exactly one EventLoaded and nothing after it: no add-on state follows while the flag is
        // off.
        assertEquals(listOf(State.EventLoaded::class), off.map { it::class })
    }

    @Test
    fun `add-ons that can't be had leave the loaded event without an error`() {
        val (activity, _) = AppRun.start(parade)
        // Waiting until add-ons show makes sure a first full load has happened before the server
        // goes away.
        AppRun.awaitMain { addOns(activity).isNotEmpty() }
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as EventDetailFragment
        val viewModel = ViewModelProvider(fragment)[EventDetailViewModel::class.java]

        // The event and its places come from the cache; the catalog call fails.
        AppRun.app.server.close()
        // With the server closed, the stream still ends after one EventLoaded and emits no error
        // state.
        val loaded = viewModel.loadEvent(PARADE).toList().timeout(20, SECONDS).blockingGet()
        assertEquals(listOf(State.EventLoaded::class), loaded.map { it::class })
    }

    @Test
    fun `the event's image loads from its address and the fallback shows for one that can't be had`() {
        val (activity, _) = AppRun.start(parade)
        val image = activity.requireViewById<ImageView>(R.id.eventImage)
        // The stand-in server draws a 4 x 3 px picture.
        AppRun.awaitMain { (image.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height } == 4 to 3 }

        // Stays null until loadImageWithFallback reports whether the image loaded.
        var loaded: Boolean? = null
        val missing = ImageView(activity).apply { loadImageWithFallback("${AppRun.app.server.baseUrl()}no-such-image.png") { loaded = it } }
        AppRun.awaitMain { loaded != null }
        assertEquals(false, loaded)
        // The fallback is not a BitmapDrawable, which tells it apart from a loaded picture.
        assertTrue(missing.drawable !is BitmapDrawable)
    }

    /**
     * Reads texts from the add-ons container only, so matches elsewhere on the screen don't count.
     */
    private fun addOns(activity: android.app.Activity) = AppRun.texts(activity.requireViewById(R.id.eventAddOns))

    private companion object {
        // The deep link and the direct loadEvent calls both use this id.
        const val PARADE = "e1a7c3f0-1b2d-4c5e-8f90-112233445501"
    }
}
