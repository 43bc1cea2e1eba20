package com.belmemex.mobile.core.park_selection

import android.Manifest
import android.view.View
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Park selection as onboarding reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, qualifiers = "h2000dp")
class ParkSelectionFragmentTest {
    @Test
    fun `the park chosen in onboarding is the one the guide then shows`() {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, nav) = AppRun.start()
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationSignInRequest }
        activity.requireViewById<View>(R.id.skip_cta).performClick()
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationParkSelection }
        AppRun.awaitMain { AppRun.texts(activity).containsAll(listOf("Harbor Point", "Canyon Springs")) }

        AppRun.tap(activity, "Canyon Springs")
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationGuide }
        assertEquals(CANYON_SPRINGS, AppRun.prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null))
        assertTrue(AppRun.prefs.getBoolean("onboarding-complete", false))
        AppRun.awaitMain { "Canyon Night Glow" in AppRun.texts(activity) }
    }
}
