/*
 * Starts DiscoveryGuideActivity under Robolectric with onboarding marked complete and HARBOR_POINT
 * selected. It reaches the map either through the bottom bar or a deep link, then waits for the
 * POI type chips. Tests tap chips, map pins and search results. Pins are read from
 * ParkMapFragment's private annotationManager through reflection, and their coordinates are
 * compared after rounding to float.
 */
package com.belmemex.maps

import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The park map as the app opens it, against the stand-in server's Harbor Point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class ParkMapFragmentTest {
    /**
     * These are the expected Rides pins. Each coordinate goes through point, so it equals a pin
     * read back at float precision.
     */
    private val rides = mapOf(
        "Tidal Twister" to point(-82.4202, 28.0381),
        "Lighthouse Drop" to point(-82.4231, 28.0364),
        "Reef Rapids" to point(-82.4188, 28.0352),
    )

    /**
     * Rounding through Float makes a double that differs from a pin only beyond float precision
     * compare equal, because pins rounds the same way.
     */
    private fun point(lng: Double, lat: Double) = Point.fromLngLat(lng.toFloat().toDouble(), lat.toFloat().toDouble())

    /** From the guide through the bottom bar, or, on a first start, through the map's deep link. */
    private fun openMap(deepLink: Boolean = false): DiscoveryGuideActivity {
        // commit writes synchronously, so both settings are stored before the activity is started.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true)
            .putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        // The also block runs only on the bottom-bar path. On the deep-link path the map is
        // reached without first waiting for the guide.
        val (activity, nav) = if (deepLink) AppRun.start(AppRun.deepLink("harborpoint/map")) else AppRun.start().also { (activity, _) ->
            // The guide shows the park's POI categories, then the map tab is tapped.
            AppRun.awaitMain { "Rides" in AppRun.texts(activity) }
            // Setting selectedItemId switches tabs as a tap would. The bar's id comes from the
            // app's R, while the map destination comes from this package's R.
            activity.requireViewById<BottomNavigationView>(com.belmemex.mobile.R.id.bottomNavigation).selectedItemId = R.id.destinationMap
        }
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationMap }
        // runCatching treats a missing poiTypes list, or a child that is not yet a
        // CheckedTextView, as not ready. The wait then retries instead of failing.
        AppRun.awaitMain { runCatching { chips(activity).isNotEmpty() }.getOrDefault(false) }
        return activity
    }

    private fun chips(activity: DiscoveryGuideActivity): List<CheckedTextView> =
        activity.requireViewById<RecyclerView>(R.id.poiTypes).let { list -> (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView } }

    private fun pins(activity: DiscoveryGuideActivity): List<Point> {
        // The map fragment is one of the nav host's child fragments. The !! and first calls throw
        // if the host or a ParkMapFragment is absent.
        val fragment = activity.supportFragmentManager.findFragmentById(com.belmemex.mobile.R.id.navHostFragment)!!
            .childFragmentManager.fragments.first { it is ParkMapFragment }
        // The private field is read by reflection. A null manager gives an empty pin list through
        // orEmpty.
        val manager = ParkMapFragment::class.java.getDeclaredField("annotationManager").apply { isAccessible = true }
            .get(fragment) as PointAnnotationManager?
        // The cache keeps coordinates as floats.
        return manager?.annotations.orEmpty().map { Point.fromLngLat(it.point.longitude().toFloat().toDouble(), it.point.latitude().toFloat().toDouble()) }
    }

    private fun calloutTitle(activity: DiscoveryGuideActivity) = activity.requireViewById<TextView>(R.id.calloutTitle)

    @Test
    fun `the Rides chip pins the park's rides and a pin's callout opens its detail with the wait time`() {
        val activity = openMap()
        // containsAll allows chips beyond these four.
        assertTrue(chips(activity).map { it.text.toString() }.containsAll(listOf("Rides", "Shows", "Dining", "Shops")))

        chips(activity).first { it.text == "Rides" }.performClick()
        // Waiting for the count first avoids comparing mid-update. Comparing as sets ignores the
        // pins' order.
        AppRun.awaitMain { pins(activity).size == rides.size }
        assertEquals(rides.values.toSet(), pins(activity).toSet())

        val map = activity.requireViewById<MapView>(R.id.mapView).mapboxMap
        // The click lands on the screen pixel of Tidal Twister's coordinate, so the callout should
        // name that ride.
        map.dispatchClick(map.pixelForCoordinate(rides.getValue("Tidal Twister")))
        assertEquals("Tidal Twister", calloutTitle(activity).text.toString())

        activity.requireViewById<TextView>(R.id.calloutDetailsCta).performClick()
        // The detail screen counts as shown once the wait text "35 min" appears.
        AppRun.awaitMain { "35 min" in AppRun.texts(activity) }
    }

    @Test
    fun `search finds a POI by name and a result adds its type's pins and shows its callout`() {
        // The deep link opens the map without going through the guide's bottom bar.
        val activity = openMap(deepLink = true)
        val search = activity.requireViewById<SearchView>(R.id.poiSearchField)
        search.requestFocus()
        // Passing false fills the query without submitting it, so the results come from the text
        // change alone.
        search.setQuery("lighthouse", false)
        val results = activity.requireViewById<RecyclerView>(R.id.resultList)
        // The test waits until both the adapter and the laid-out children hold exactly one row.
        AppRun.awaitMain { results.adapter?.itemCount == 1 && results.childCount == 1 }
        assertEquals("Lighthouse Drop", (results.getChildAt(0) as TextView).text.toString())

        results.getChildAt(0).performClick()
        AppRun.awaitMain { pins(activity).size == rides.size }
        assertEquals(rides.values.toSet(), pins(activity).toSet())
        // listOf(true) asserts that exactly one Rides chip exists and that it is checked.
        assertEquals(listOf(true), chips(activity).filter { it.text == "Rides" }.map { it.isChecked })
        assertEquals("Lighthouse Drop", calloutTitle(activity).text.toString())
        // MapViewModel is read from the activity's ViewModelStore. The assertion expects it to
        // hold the chosen POI.
        assertEquals("Lighthouse Drop", ViewModelProvider(activity)[MapViewModel::class.java].selectedPoi?.name)
    }
}
