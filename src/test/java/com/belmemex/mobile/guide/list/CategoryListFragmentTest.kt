/*
 * Opens the category list destinations through deep links (rides, mobile dining and events) and
 * checks what each lists. It reads the screen's texts in layout order through AppRun.texts. Ride
 * waits and statuses depend on whether harborPointOpenOn reports the park open today in its zone,
 * so those expectations branch on that value. Taps on a row check navigation to the matching
 * detail destination.
 */
package com.belmemex.mobile.guide.list

import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.harborPointOpenOn
import com.belmemex.mobile.tap
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The category list as the app's deep links open it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, qualifiers = "h2000dp")
class CategoryListFragmentTest {
    @Before
    fun onboarded() {
        // Without the flag the deep links would be held back by onboarding.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
    }

    @Test
    fun `a category lists the park's rides with their wait times and a tap opens the ride`() {
        val (activity, nav) = AppRun.start(AppRun.deepLink("harborpoint/category/rides"))
        assertEquals(R.id.destinationGuideCategoryList, nav.currentDestination?.id)
        // The stand-in park is closed on December 25th and then reports no waits.
        val open = harborPointOpenOn(LocalDate.now(ZoneId.of("America/New_York")))
        // On a closed day no wait text ever appears, so the wait then needs only the ride's name.
        AppRun.awaitMain { AppRun.texts(activity).let { "Reef Rapids" in it && (!open || "35 min wait" in it) } }

        val texts = AppRun.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tidal Twister", "Lighthouse Drop")))
        // A show and a dining place belong to other categories and must not be listed here.
        assertTrue(texts.toString(), "Sea Lion Harbor Revue" !in texts && "Dockside Grill" !in texts)
        // Texts come in layout order, so the one right after a ride's name is its wait. The
        // equality with open covers both cases: the wait is there on an open day and absent on a
        // closed one.
        assertEquals(open, "35 min wait" == texts[texts.indexOf("Tidal Twister") + 1])

        AppRun.tap(activity, "Tidal Twister")
        assertEquals(R.id.destinationPoiDetail, nav.currentDestination?.id)
    }

    @Test
    fun `mobile dining lists only the places that take orders`() {
        val (activity, _) = AppRun.start(AppRun.deepLink("harborpoint/mobile-dining"))
        // A place that takes orders is awaited first, so the absence check runs on a filled list.
        AppRun.awaitMain { "Dockside Grill" in AppRun.texts(activity) }
        assertTrue(AppRun.texts(activity).toString(), "Coral Cafe" !in AppRun.texts(activity))
    }

    @Test
    fun `the events list holds the events not over and a tap opens the event`() {
        val (activity, nav) = AppRun.start(AppRun.deepLink("harborpoint/events"))
        AppRun.awaitMain { AppRun.texts(activity).containsAll(listOf("Harbor Lights Parade", "Seafood Festival")) }
        // An event whose occurrences are all past is left out.
        assertTrue("Spring Kite Day" !in AppRun.texts(activity))

        AppRun.tap(activity, "Seafood Festival")
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationEventDetail }
        // The description is awaited because the detail screen loads it after navigating.
        AppRun.awaitMain { "Tastings from the harbor kitchens." in AppRun.texts(activity) }
    }

    @Test
    fun `a ride that reports no wait shows its status instead`() {
        val (activity, _) = AppRun.start(AppRun.deepLink("harborpoint/category/rides"))
        // On December 25th the stand-in park is closed and reports no ride's status or wait.
        val open = harborPointOpenOn(LocalDate.now(ZoneId.of("America/New_York")))
        // The status is awaited only on an open day, for the same reason as the wait time above.
        AppRun.awaitMain { AppRun.texts(activity).let { "Reef Rapids" in it && (!open || "Temporarily Closed" in it) } }
        val texts = AppRun.texts(activity)
        // getOrNull keeps a closed day from failing when the ride's name is the last text.
        assertEquals(texts.toString(), open, "Temporarily Closed" == texts.getOrNull(texts.indexOf("Reef Rapids") + 1))
        // Whether the park is open or not, no shown text begins with '-'.
        assertTrue(texts.toString(), texts.none { it.startsWith("-") })
    }
}
