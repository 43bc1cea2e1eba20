package com.belmemex.mobile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belmemex.mobile.data.injection.DataModule
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.DeepLinkMatcher
import dagger.Lazy
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher activity on the real app and its component, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as StandInServerApp
    private val prefs = DataModule.providesSharedPreferences(app)

    private fun start(intent: Intent = Intent(app, DiscoveryGuideActivity::class.java)): Pair<DiscoveryGuideActivity, NavController> {
        val activity = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        awaitMain { runCatching { nav.graph }.isSuccess && nav.currentDestination != null }
        return activity to nav
    }

    private fun awaitMain(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstScreenIsOnboardingUntilCompleteThenTheGuideFromTheServersData() {
        val (_, onboarding) = start()
        assertEquals(R.id.flowOnboarding, onboarding.currentDestination?.parent?.id)

        prefs.edit().putBoolean("onboarding-complete", true).commit()
        val (activity, guide) = start()
        assertEquals(R.id.destinationGuide, guide.currentDestination?.id)
        awaitMain { texts(activity.window.decorView).let { t -> t.any { it.contains("Harbor Point") } && t.any { it.contains("Rides") } } }
        File(System.getProperty("first.screen.file", "target/first-screen.txt"))
            .writeText(texts(activity.window.decorView).joinToString("\n", postfix = "\n"))
    }

    @Test
    fun deepLinkOpensItsScreenAndSelectsItsPark() {
        prefs.edit().putBoolean("onboarding-complete", true).commit()
        val brand = DeepLinkMatcher::class.java.getDeclaredField("brandPath")
            .apply { isAccessible = true }.get(DeepLinkMatcher(BaseUrlPrefs(Lazy { prefs })))
        val link = Uri.parse("${app.server.baseUrl()}en/$brand/canyonsprings/schedule")
        val (_, nav) = start(Intent(Intent.ACTION_VIEW, link, app, DiscoveryGuideActivity::class.java))
        assertEquals(R.id.destinationSchedule, nav.currentDestination?.id)
        assertEquals("a101c1d0-2c9a-45fa-aa16-b851bd37fff0", prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null))
    }
}
