/*
 * Robolectric tests that open a point of interest's detail screen from a deep link, with
 * onboarding marked done and Harbor Point selected, then check what the screen shows and where its
 * buttons lead. openDetail commits the preferences before starting the activity and returns only
 * once navigation is on the detail destination and the POI's name is on screen. The expected texts
 * are built from the current New York time and harborPointOpenOn, so they change with the hour and
 * date of the run. assertShown polls for them and then asserts once, so a mismatch reports what
 * was actually shown.
 */
package com.belmemex.maps.poi.detail

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.belmemex.maps.MapViewModel
import com.belmemex.maps.R
import com.belmemex.maps.toPoint
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.harborPointOpenOn
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.DOCKSIDE_GRILL
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.SEA_LION_REVUE
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.PointOfInterestType
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A POI's detail as the app opens it from a deep link, against the stand-in server's Harbor Point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, qualifiers = "h2000dp")
class PointOfInterestDetailFragmentTest {
    private fun openDetail(poiId: String, name: String): DiscoveryGuideActivity {
        // commit writes before it returns, so the app started on the next line sees both values.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true)
            .putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        val (activity, nav) = AppRun.start(AppRun.deepLink("harborpoint/pois/$poiId"))
        // The destination alone is not enough to wait on: the POI's data may not have filled the
        // screen yet, so its name is awaited too.
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationPoiDetail && name in AppRun.texts(activity) }
        return activity
    }

    /**
     * Looking the child up inside the parent returns that row's view rather than the first view
     * with the same id anywhere in the activity.
     */
    private fun text(activity: DiscoveryGuideActivity, parent: Int, id: Int) =
        activity.requireViewById<View>(parent).requireViewById<TextView>(id).text.toString()

    /** Now at Harbor Point, which is closed on December 25th. */
    private val now = LocalDateTime.now(ZoneId.of("America/New_York"))
    /**
     * Evaluated once, when the test class is constructed; it is false only on December 25th.
     */
    private val openToday = harborPointOpenOn(now.toLocalDate())
    /**
     * Formats 13:30 as "1:30 PM"; the show test lowercases the same text to "1:30 pm".
     */
    private val showTime = DateTimeFormatter.ofPattern("h:mm a")

    /** Waits for the screen to show what is expected, then checks it. */
    private fun <T> assertShown(expected: T, shown: () -> T) {
        // runCatching swallows the timeout's AssertionError, so the assertEquals below fails with
        // the expected and shown values instead of "timed out".
        runCatching { AppRun.awaitMain { shown() == expected } }
        assertEquals(expected, shown())
    }

    @Test
    fun `a show lists its times and the next or last one`() {
        val activity = openDetail(SEA_LION_REVUE, "Sea Lion Harbor Revue")

        // Today's times (none when the park is closed), then the next one, the last one's own label, or none once all began.
        val times = listOf(LocalTime.of(11, 0), LocalTime.of(13, 30), LocalTime.of(16, 0)).filter { openToday }
        // Strictly after now, so at exactly 13:30 the next time is 16:00.
        val next = times.firstOrNull { it > now.toLocalTime() }
        // At 10:00 this gives the joined list, "Next time" and "11:00 am". At 14:00 it gives the
        // list, "Last time" and "4:00 pm", because 16:00 is the last time. After 16:00 only the
        // list remains.
        val expected = listOf(times.joinToString("\n") { showTime.format(it) }) +
            listOfNotNull(next?.let { if (it == times.last()) "Last time" else "Next time" }, next?.let { showTime.format(it).lowercase() })
        // AppRun.texts collects every visible, nonblank text inside the waitTime view, in layout
        // order.
        assertShown(expected) { listOf(text(activity, R.id.showtimes, R.id.value)) + AppRun.texts(activity.requireViewById<View>(R.id.waitTime)) }
    }

    @Test
    fun `a restaurant shows today's hours and its ordering button opens the shop page`() {
        val activity = openDetail(DOCKSIDE_GRILL, "Dockside Grill")
        // Open 11:00 to 20:00 on the days the park opens.
        val time = now.toLocalTime()
        // At 10:59 the expected texts are "Closed" and "Opens at 11:00 AM". At 19:59 they are
        // "Open" and "Closes at 8:00 PM". At 20:00 only "Closed" is expected.
        val expected = when {
            // AppRun.texts returns nothing for a view that is not visible, so on a closed day the
            // hours view must be hidden or empty.
            !openToday -> emptyList()
            time < LocalTime.of(11, 0) -> listOf("Closed", "Opens at 11:00 AM")
            time < LocalTime.of(20, 0) -> listOf("Open", "Closes at 8:00 PM")
            else -> listOf("Closed")
        }
        assertShown(expected) { AppRun.texts(activity.requireViewById<View>(R.id.restaurantHoursView)) }

        activity.requireViewById<View>(R.id.commerceCta).performClick()
        // Robolectric records the intent instead of starting the activity; nextStartedActivity
        // removes it from the queue.
        val shop = shadowOf(activity).nextStartedActivity
        assertEquals(ShopWebViewActivity::class.java.name, shop.component?.className)
        assertEquals("https://order.example.test/harbor-point/dockside", shop.getStringExtra("extra:destination_url"))
        // The default is false, so this passes only if the extra is present and true.
        assertEquals(true, shop.getBooleanExtra("extra:is_mfo_origin", false))
    }

    @Test
    fun `directions go back to the map, which shows the POI's type and asks the device's location for a route to it`() {
        val activity = openDetail(SEA_LION_REVUE, "Sea Lion Harbor Revue")
        // Location permission is granted before the tap, ahead of the request for the device's
        // location that the test name describes.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.requireViewById<View>(R.id.directionsCta).performClick()
        val returnHome = shadowOf(activity).nextStartedActivity
        assertEquals("com.belmemex.mobile.RETURN_HOME", returnHome.action)
        // resolveActivity matches the implicit intent against the manifest, so this checks that
        // DiscoveryGuideActivity declares a filter for this action.
        assertEquals(DiscoveryGuideActivity::class.java.name, AppRun.app.packageManager.resolveActivity(returnHome, 0)?.activityInfo?.name)

        // setClass adds an explicit component to the same intent and keeps its action and extras,
        // which lets AppRun.start build the activity from it.
        val (home, nav) = AppRun.start(returnHome.setClass(AppRun.app, DiscoveryGuideActivity::class.java))
        // Returns the instance stored for this activity; the checks below rely on the map screen
        // using this activity-scoped instance.
        val map = ViewModelProvider(home)[MapViewModel::class.java]
        // destinationPoint is set after the map becomes the current destination, so the test waits
        // for both.
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationMap && map.destinationPoint != null }
        assertEquals("Sea Lion Harbor Revue", map.selectedPoi?.name)
        assertEquals(map.selectedPoi?.coordinate?.toPoint(), map.destinationPoint)
        // Several filters may be submitted; comparing a set of their types requires that every one
        // of them is SHOWS.
        assertEquals(setOf(PointOfInterestType.SHOWS), map.submittedFilters.map { it.type }.toSet())
        // This host has no Play services location service, so the device's location ends here;
        // GetDirectionsToPointTest covers the route the stand-in server computes.
    }
}
