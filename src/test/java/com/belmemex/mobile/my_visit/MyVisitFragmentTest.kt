package com.belmemex.mobile.my_visit

import android.webkit.WebView
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl
import dagger.Lazy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Visit as the app's deep link opens it, against the stand-in server's web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class MyVisitFragmentTest {
    @Test
    fun `opens the park's city page and hands it the bridge context`() {
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
        val (activity, nav) = AppRun.start(AppRun.deepLink("harborpoint/my-visit"))
        assertEquals(R.id.destinationMyVisit, nav.currentDestination?.id)
        val webView = shadowOf(activity.requireViewById<WebView>(R.id.myVisitWebView))
        // The page loads after navigation, so the test waits until the shadow records an address.
        AppRun.awaitMain { webView.lastLoadedUrl != null }

        assertEquals(AppRun.app.server.baseUrl() + "m/harbor-point/my-visit", webView.lastLoadedUrl)
        val bridge = webView.getJavascriptInterface(MyVisitFragment.BRIDGE_NAME) as MyVisitFragment.Bridge
        val context = JSONObject(bridge.getContext())
        // The context carries the park id uppercased, while the survey address below uses it as
        // stored.
        assertEquals(HARBOR_POINT.uppercase(), context.getString("parkId"))
        assertEquals(false, context.getBoolean("isInPark"))
        val featureFlagUser = context.getJSONObject("featureFlagUser")
        // A new DefaultUserRepository over the same prefs reads the same stored unique id the
        // bridge used.
        assertEquals(DefaultUserRepository(Lazy { AppRun.prefs }).getUniqueUserId(), featureFlagUser.getString("id"))
        assertEquals("Android", featureFlagUser.getJSONObject("custom").getString("platform"))
        // The park's name is query-encoded, so its space becomes "+".
        assertEquals("${GetQualtricsSurveyUrl.SURVEY_URL}?parkId=$HARBOR_POINT&parkName=Harbor+Point", bridge.getSurveyUrl())
    }
}
