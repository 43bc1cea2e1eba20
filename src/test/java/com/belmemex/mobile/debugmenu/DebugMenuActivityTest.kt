/*
 * Drives the debug menu activity through Robolectric, then checks that its choices reach the
 * running app: a feature flag toggled by a switch, the restore-defaults button, and an app base
 * URL saved in a text field. AppRun supplies the app, its shared preferences and a way to start
 * the main screen. awaitMain waits on the main looper until a condition holds, since the menu's
 * rows and the app's screens appear only after setup.
 */
package com.belmemex.mobile.debugmenu

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.remote.NetworkModule
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parkserver.ParkServer

/** The debug menu, opened by intent, and what the app does with its choices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class DebugMenuActivityTest {
    private fun openMenu(): DebugMenuActivity {
        // setup takes the activity through create, start and resume.
        val menu = Robolectric.buildActivity(DebugMenuActivity::class.java).setup().get()
        // A test looks up switches and text fields only after both lists have rows.
        AppRun.awaitMain {
            menu.requireViewById<LinearLayout>(R.id.debugFeatureFlags).childCount > 0 &&
                menu.requireViewById<LinearLayout>(R.id.debugBaseUrls).childCount > 0
        }
        return menu
    }

    @Test
    fun `a flag switched in the menu is what the app reads until defaults are restored`() {
        // Set before the app starts, so the first screen is past onboarding.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
        // Keeps the flag object from the started app, so the checks below read the app's own flag.
        val buyTab = AppRun.start().first.mobileBuyTabFeatureFlag
        assertTrue(buyTab.isEnabled())

        val menu = openMenu()
        val switch = menu.requireViewById<LinearLayout>(R.id.debugFeatureFlags).children
            .filterIsInstance<SwitchCompat>().single { it.text == buyTab.featureKey }
        assertTrue(switch.isChecked)
        // Clicking toggles the switch, and the flag reads false at once, with no restart.
        switch.performClick()
        assertFalse(buyTab.isEnabled())

        menu.requireViewById<Button>(R.id.debugRestoreDefaults).performClick()
        assertTrue(buyTab.isEnabled())
        // Restoring also drops the chosen URLs: the app API base is the built-in one again.
        assertEquals("https://public.api.themepark.example/", NetworkModule.providesBaseUrl(BaseUrlPrefs(Lazy { AppRun.prefs })).toString())
    }

    @Test
    fun `an app base URL saved in the menu is where the app's next calls go`() {
        // A second server on a free port, closed by use when the block ends.
        ParkServer.start(0).use { other ->
            val menu = openMenu()
            val appBase = menu.requireViewById<LinearLayout>(R.id.debugBaseUrls).children.filterIsInstance<EditText>().first()
            // The first text field is the app API base, which starts as the app server's URL.
            assertEquals(AppRun.app.server.baseUrl(), appBase.text.toString())
            appBase.setText(other.baseUrl())
            menu.requireViewById<Button>(R.id.debugSave).performClick()
            // Saving finishes the menu, so the test waits for that before using the new URL.
            AppRun.awaitMain { menu.isFinishing }

            // Only the server chosen in the menu still answers.
            AppRun.app.server.close()
            AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
            val (activity, _) = AppRun.start()
            // With the app's own server closed, the park name and the Rides entry can only appear
            // if the calls reached the server chosen in the menu.
            AppRun.awaitMain { AppRun.texts(activity).let { t -> t.any { it.contains("Harbor Point") } && t.any { it.contains("Rides") } } }
        }
    }
}
