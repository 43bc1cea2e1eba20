/*
 * Robolectric tests of the launcher activity on StandInServerApp. They cover which start screen
 * the onboarding flag picks, how a deep link chooses its screen and park, how the only park is
 * selected, and the location settings prompt. Each test commits preferences first and then calls
 * AppRun.start, which builds a new activity and waits until navigation has a current destination.
 * Checks on data that arrives later from the server are wrapped in awaitMain.
 */
package com.belmemex.mobile

import com.belmemex.mobile.data.repository.DefaultParkRepository
import android.location.LocationManager
import android.view.View
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The launcher activity on the real app and its component, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class AppStartTest {
    private val prefs = AppRun.prefs

    @Test
    fun firstScreenIsOnboardingUntilCompleteThenTheGuideFromTheServersData() {
        val (first, onboarding) = AppRun.start()
        // The onboarding screens sit in a nested graph, so the test checks the parent's id rather
        // than the destination's own id.
        assertEquals(R.id.flowOnboarding, onboarding.currentDestination?.parent?.id)
        assertEquals(View.GONE, first.requireViewById<View>(R.id.bottomNavigation).visibility)

        prefs.edit().putBoolean("onboarding-complete", true).commit()
        val (activity, guide) = AppRun.start()
        assertEquals(R.id.destinationGuide, guide.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.bottomNavigation).visibility)
        // Waits until server data reaches the screen, shown by the park name and a category,
        // before the screen texts are written out.
        AppRun.awaitMain { AppRun.texts(activity).let { t -> t.any { it.contains("Harbor Point") } && t.any { it.contains("Rides") } } }
        // The path comes from the "first.screen.file" system property, with a default under
        // target. The file holds one screen text per line and ends with a newline.
        File(System.getProperty("first.screen.file", "target/first-screen.txt"))
            .writeText(AppRun.texts(activity).joinToString("\n", postfix = "\n"))
    }

    @Test
    fun deepLinkOpensItsScreenAndSelectsItsPark() {
        prefs.edit().putBoolean("onboarding-complete", true).commit()
        val (activity, nav) = AppRun.start(AppRun.deepLink("canyonsprings/schedule"))
        assertEquals(R.id.destinationSchedule, nav.currentDestination?.id)
        // The schedule hides the bar through the activity's view model, which it shares.
        AppRun.awaitMain { activity.requireViewById<View>(R.id.bottomNavigation).visibility == View.GONE }
        // This id equals CANYON_SPRINGS, the park that the "canyonsprings" path in the deep link
        // names.
        assertEquals("a101c1d0-2c9a-45fa-aa16-b851bd37fff0", prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null))
    }

    @Test
    fun theOnlyParkIsSelected() {
        // The server keeps only CANYON_SPRINGS. No selection is written here, so any stored value
        // comes from the app.
        AppRun.app.server.retainParks(listOf(CANYON_SPRINGS))
        AppRun.start()
        // The selection is stored after the start returns, so the test polls for it before
        // comparing.
        AppRun.awaitMain { prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null) != null }
        assertEquals(CANYON_SPRINGS, prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null))
    }

    @Test
    fun locationOffAsksForTheSettingsAndOnAsksNothing() {
        val locations = shadowOf(AppRun.app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        AppRun.start()
        // Checked right after the start, with no wait: an enabled location shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        locations.setLocationEnabled(false)
        AppRun.start()
        AppRun.awaitMain { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
