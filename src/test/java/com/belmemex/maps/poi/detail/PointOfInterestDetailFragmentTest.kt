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
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.DOCKSIDE_GRILL
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.SEA_LION_REVUE
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.PointOfInterestType
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        AppRun.prefs.edit().putBoolean("onboarding-complete", true)
            .putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        val (activity, nav) = AppRun.start(AppRun.deepLink("harborpoint/pois/$poiId"))
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationPoiDetail && name in AppRun.texts(activity) }
        return activity
    }

    private fun text(activity: DiscoveryGuideActivity, parent: Int, id: Int) =
        activity.requireViewById<View>(parent).requireViewById<TextView>(id).text.toString()

    @Test
    fun `a show lists its times and the next or last one`() {
        val activity = openDetail(SEA_LION_REVUE, "Sea Lion Harbor Revue")
        AppRun.awaitMain { text(activity, R.id.showtimes, R.id.value).isNotEmpty() }

        assertEquals("11:00 AM\n1:30 PM\n4:00 PM", text(activity, R.id.showtimes, R.id.value))
        val waitTime = activity.requireViewById<View>(R.id.waitTime)
        if (waitTime.visibility == View.VISIBLE) {
            assertTrue(text(activity, R.id.waitTime, R.id.label) in setOf("Next time", "Last time"))
            assertTrue(text(activity, R.id.waitTime, R.id.time) in setOf("11:00 am", "1:30 pm", "4:00 pm"))
        }
    }

    @Test
    fun `a restaurant shows today's hours and its ordering button opens the shop page`() {
        val activity = openDetail(DOCKSIDE_GRILL, "Dockside Grill")
        val now = LocalTime.now(ZoneId.of("America/New_York"))
        val open = now >= LocalTime.of(11, 0) && now < LocalTime.of(20, 0)
        AppRun.awaitMain { activity.requireViewById<View>(R.id.restaurantHoursView).let { it.visibility == View.VISIBLE } }

        val hours = AppRun.texts(activity.requireViewById(R.id.restaurantHoursView))
        assertEquals(if (open) "Open" else "Closed", hours.first())
        if (open) assertEquals("Closes at 8:00 PM", hours.last())

        activity.requireViewById<View>(R.id.commerceCta).performClick()
        val shop = shadowOf(activity).nextStartedActivity
        assertEquals(ShopWebViewActivity::class.java.name, shop.component?.className)
        assertEquals("https://order.example.test/harbor-point/dockside", shop.getStringExtra("extra:destination_url"))
        assertEquals(true, shop.getBooleanExtra("extra:is_mfo_origin", false))
    }

    @Test
    fun `directions go back to the map, which shows the POI's type and asks the device's location for a route to it`() {
        val activity = openDetail(SEA_LION_REVUE, "Sea Lion Harbor Revue")
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.requireViewById<View>(R.id.directionsCta).performClick()
        val returnHome = shadowOf(activity).nextStartedActivity
        assertEquals("com.belmemex.mobile.RETURN_HOME", returnHome.action)
        assertEquals(DiscoveryGuideActivity::class.java.name, AppRun.app.packageManager.resolveActivity(returnHome, 0)?.activityInfo?.name)

        val (home, nav) = AppRun.start(returnHome.setClass(AppRun.app, DiscoveryGuideActivity::class.java))
        val map = ViewModelProvider(home)[MapViewModel::class.java]
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationMap && map.destinationPoint != null }
        assertEquals("Sea Lion Harbor Revue", map.selectedPoi?.name)
        assertEquals(map.selectedPoi?.coordinate?.toPoint(), map.destinationPoint)
        assertEquals(setOf(PointOfInterestType.SHOWS), map.submittedFilters.map { it.type }.toSet())
        // This host has no Play services location service, so the device's location ends here;
        // GetDirectionsToPointTest covers the route the stand-in server computes.
    }
}
