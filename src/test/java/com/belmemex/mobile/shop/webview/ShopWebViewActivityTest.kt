/*
 * Signs a member in through LoginActivity against the server that StandInServerApp provides. It
 * then opens ShopWebViewActivity from the guide's cart button and checks what the web view is
 * handed. openCart is the shared path: login, onboarding and park prefs, the guide, and then the
 * shop built from the intent the guide started. The first test checks the URL, the session cookie,
 * the bearer header and the bridge context, and then that closing the shop updates the guide's
 * cart count. The second checks that reaching the web app's log-out URL removes the account.
 */
package com.belmemex.mobile.shop.webview

import android.accounts.AccountManager
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.auth.AccountAuthenticator
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.login.LoginActivity
import dagger.Lazy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shop page as the guide's cart button opens it, for a user signed in on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class ShopWebViewActivityTest {
    /**
     * The account read here is the one the login in openCart adds.
     */
    private val accountManager = AccountManager.get(AppRun.app)
    /**
     * Set by openCart and read again after the shop is closed.
     */
    private lateinit var guide: DiscoveryGuideActivity

    @Test
    fun `the cart page opens signed in with the bridge context, and leaving it brings the guide the server's cart count`() {
        val shop = openCart()
        val webView = shadowOf(shop.get().webView)
        val url = webView.lastLoadedUrl
        assertEquals(WebUrlBuilder(BaseUrlPrefs(Lazy { AppRun.prefs })).buildCartUrl(HARBOR_POINT), url)
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("session="))
        val account = accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).single()
        // The header carries the same token the account manager holds for the account, prefixed
        // with Bearer.
        assertEquals("Bearer " + accountManager.peekAuthToken(account, AccountAuthenticator.ACCESS_TYPE), webView.lastAdditionalHttpHeaders["Authorization"])
        val bridge = webView.getJavascriptInterface(ShopWebViewActivity.BRIDGE_NAME) as ShopWebViewActivity.Bridge
        assertEquals(HARBOR_POINT.uppercase(), JSONObject(bridge.getContext()).getString("parkId"))
        // A page from another site reads no context; the shop's own pages do again.
        webView.webViewClient.onPageStarted(shop.get().webView, "https://elsewhere.example/", null)
        assertEquals("", bridge.getContext())
        // Loading the shop's own URL again restores the context, so clearing it for another site
        // is not permanent.
        webView.webViewClient.onPageStarted(shop.get().webView, url, null)
        assertEquals(HARBOR_POINT.uppercase(), JSONObject(bridge.getContext()).getString("parkId"))

        // The member's stand-in cart holds 2 + 1 items.
        shop.pause().stop().destroy()
        // The guide showed Cart (0) before the shop opened; the new count is checked only once the
        // shop has been torn down.
        AppRun.awaitMain { "Cart (3)" in AppRun.texts(guide) }
    }

    @Test
    fun `the web app's log-out page logs the app out`() {
        val shop = openCart()
        val logoutUrl = WebUrlBuilder(BaseUrlPrefs(Lazy { AppRun.prefs })).buildLogoutUrl(HARBOR_POINT)
        shadowOf(shop.get().webView).webViewClient.onPageStarted(shop.get().webView, logoutUrl, null)
        // Only the log-out URL reaching onPageStarted is needed; the test waits on the main looper
        // until no account of the type is left.
        AppRun.awaitMain { accountManager.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE).isEmpty() }
    }

    /** Signs the member in, lands on the guide and taps its cart button. */
    private fun openCart(): ActivityController<ShopWebViewActivity> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.login_username).setText("member@example.com")
        login.requireViewById<EditText>(R.id.login_password).setText("correct horse")
        login.requireViewById<Button>(R.id.login_sign_in).performClick()
        // The login activity finishes once sign-in succeeds, so finishing marks a stored account.
        AppRun.awaitMain { login.isFinishing }
        // Drops the activities started during login, so that the guide's next started activity
        // below is the cart intent.
        shadowOf(AppRun.app).clearNextStartedActivities()
        // Skips onboarding and preselects HARBOR_POINT, the park the cart and log-out URLs are
        // built for.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        guide = AppRun.start().first
        // Cart (0) is the count before any cart page has opened.
        AppRun.awaitMain { AppRun.texts(guide).containsAll(listOf("Harbor Point", "Cart (0)")) }

        guide.requireViewById<Button>(R.id.cartButton).performClick()
        // Built from the very intent the cart button started, so the shop receives whatever the
        // guide put in it.
        val shop = Robolectric.buildActivity(ShopWebViewActivity::class.java, shadowOf(guide).nextStartedActivity).setup()
        // The first load happens after setup, so the test waits until a URL has been recorded.
        AppRun.awaitMain { shadowOf(shop.get().webView).lastLoadedUrl != null }
        return shop
    }
}
