package com.belmemex.mobile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.DeepLinkMatcher
import com.belmemex.mobile.data.injection.DataModule
import dagger.Lazy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the launcher activity of a StandInServerApp and waits on its main thread. */
object AppRun {
    val app get() = RuntimeEnvironment.getApplication() as StandInServerApp
    val prefs get() = DataModule.providesSharedPreferences(app)

    fun start(intent: Intent = Intent(app, DiscoveryGuideActivity::class.java)): Pair<DiscoveryGuideActivity, NavController> {
        val activity = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        awaitMain { runCatching { nav.graph }.isSuccess && nav.currentDestination != null }
        return activity to nav
    }

    /** A deep link as the web site gives it: `<web host>/en/<brand>/<path>`, e.g. "canyonsprings/schedule". */
    fun deepLink(path: String): Intent {
        val brand = DeepLinkMatcher::class.java.getDeclaredField("brandPath")
            .apply { isAccessible = true }.get(DeepLinkMatcher(BaseUrlPrefs(Lazy { prefs })))
        return Intent(Intent.ACTION_VIEW, Uri.parse("${app.server.baseUrl()}en/$brand/$path"), app, DiscoveryGuideActivity::class.java)
    }

    fun awaitMain(done: () -> Boolean) {
        // Up to 30 s: the first start in a test JVM is slow on a loaded machine.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The texts on screen, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: DiscoveryGuideActivity) = texts(activity.window.decorView)
}
