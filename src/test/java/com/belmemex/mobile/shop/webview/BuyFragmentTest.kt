/*
 * Drives the real DiscoveryGuideActivity through AppRun to check how the shop tab loads its web
 * page and when its bottom-bar item shows. One test enters through a product deep link and the
 * other through the bar. Both read the page as the last URL loaded by the WebView's Robolectric
 * shadow. The bridge is read through the JavaScript interface registered under
 * ShopWebViewActivity.BRIDGE_NAME; its context is JSON for shop pages and empty for other sites.
 */
package com.belmemex.mobile.shop.webview

import android.webkit.WebView
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileBuyTabFeatureFlag
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.Lazy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The buy tab as the app's deep links and bottom bar open it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class BuyFragmentTest {
    @Before
    fun onboarded() {
        // Set before every start, so that AppRun.start lands on the guide rather than on
        // onboarding.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
    }

    @Test
    fun `a product deep link opens the buy tab on its page`() {
        val link = AppRun.deepLink("harborpoint/products/hp-tidal-quick")
        val (activity, nav) = AppRun.start(link)
        assertEquals(R.id.destinationShop, nav.currentDestination?.id)
        // The page loads after navigation, so the test waits for a URL instead of reading it at
        // once.
        AppRun.awaitMain { shopPage(activity) != null }
        assertEquals(link.dataString, shopPage(activity))
        val webView = shadowOf(activity.requireViewById<WebView>(R.id.shopWebView))
        val bridge = webView.getJavascriptInterface(ShopWebViewActivity.BRIDGE_NAME) as ShopWebViewActivity.Bridge
        // The context's parkId is the uppercase form of the link's park, here HARBOR_POINT.
        assertEquals(HARBOR_POINT.uppercase(), JSONObject(bridge.getContext()).getString("parkId"))
        // A page from another site reads no context.
        webView.webViewClient.onPageStarted(activity.requireViewById(R.id.shopWebView), "https://elsewhere.example/", null)
        assertEquals("", bridge.getContext())
    }

    @Test
    fun `the buy tab opens the shop's page and shows only while its flag is on`() {
        val (activity, nav) = AppRun.start()
        val bar = activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The item shows only once the flag has been read, so the test waits instead of selecting
        // a hidden item.
        AppRun.awaitMain { bar.menu.findItem(R.id.destinationShop).isVisible }
        bar.selectedItemId = R.id.destinationShop
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationShop && shopPage(activity) != null }
        assertEquals(AppRun.app.server.baseUrl() + "m/", shopPage(activity))

        FeatureFlagPrefs(Lazy { AppRun.prefs }).setFeatureFlagEnabled(MobileBuyTabFeatureFlag().featureKey, false)
        val (hidden, _) = AppRun.start()
        // Waiting for the park name means the screen has loaded, so the hidden item reflects the
        // flag rather than a menu that isn't set up yet.
        AppRun.awaitMain { "Harbor Point" in AppRun.texts(hidden) }
        assertFalse(hidden.requireViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.destinationShop).isVisible)
    }

    /**
     * Null until the shop fragment has put its WebView in the hierarchy.
     */
    private fun shopPage(activity: DiscoveryGuideActivity) =
        activity.findViewById<WebView>(R.id.shopWebView)?.let { shadowOf(it).lastLoadedUrl }
}
