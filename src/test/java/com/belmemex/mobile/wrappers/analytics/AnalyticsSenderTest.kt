/*
 * Checks that starting the app configures Swrve, Optimizely, QuantumMetric and the Marketing Cloud
 * SDK. It also checks that a screen reports its opening and closing to QuantumMetric as numbered
 * events. A second test drives the interaction handler on its own to check the survey rule for
 * point-of-interest detail views. Because the intercept is displayed after a delay, that test
 * polls for the display.
 */
package com.belmemex.mobile.wrappers.analytics

import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler_Factory
import com.belmemex.mobile.wrappers.analytics.util.QualtricsScreen
import com.belmemex.mobile.wrappers.reporting.ConsoleLogger
import com.qualtrics.digital.Qualtrics
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.quantummetric.instrument.QuantumMetric
import com.swrve.sdk.SwrveSDK
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Analytics on the real app: the SDKs it starts and what its screens report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class AnalyticsSenderTest {
    @Test
    fun appStartStartsTheSdksAndTheScreenSendsItsPageOpenAndClose() {
        val app = AppRun.app
        assertSame(app, SwrveSDK.application)
        assertSame(app.swrveConfig, SwrveSDK.config)
        assertTrue(app.analyticsSender.optimizelyClient!!.isValid)
        assertTrue(QuantumMetric.started)
        assertEquals("7.1.38.132944", app.analyticsSender.getUserAttributesFor(AnalyticsProvider.OPTIMIZELY)["appVersion"])
        var sdk: SFMCSdk? = null
        SFMCSdk.requestSdk { sdk = it }
        // The push module is configured with the Application itself as its context.
        assertSame(app, sdk!!.config.pushModuleConfig!!.context)

        // Cleared so that only events from the activity built below are counted.
        QuantumMetric.events.clear()
        val screen = Robolectric.buildActivity(DiscoveryGuideActivity::class.java).setup()
        // Event 175 comes from setup alone, while 176 appears only once the activity pauses and
        // stops.
        assertTrue((175 to "DiscoveryGuideActivity") in QuantumMetric.events)
        assertTrue((176 to "DiscoveryGuideActivity") !in QuantumMetric.events)
        screen.pause().stop()
        assertTrue((176 to "DiscoveryGuideActivity") in QuantumMetric.events)
    }

    /** The rule BaseFragment's visits rest on, on the handler alone. */
    @Test
    fun surveyInterceptShownAfterTheFifthPoiDetailView() {
        Qualtrics.reset()
        // Built with its factory outside the app graph, but on the app's prefs, where
        // hasSeenSurvey is kept.
        val handler = InteractionHandler_Factory.newInstance(AppRun.app, Lazy { AppRun.prefs }, ConsoleLogger)
        repeat(4) { handler.handleViewVisit(QualtricsScreen.PointOfInterestDetailScreen.viewName) }
        // Four visits are not yet enough for an intercept.
        assertNull(Qualtrics.instance().interceptId)

        // A sixth visit inside the launch delay starts no second survey.
        repeat(2) { handler.handleViewVisit(QualtricsScreen.PointOfInterestDetailScreen.viewName) }
        // Polls up to sixty times at 100 ms for the first display. The extra half second then
        // gives a second display time to appear before the count is checked.
        repeat(60) { if (Qualtrics.instance().displayCount == 0) Thread.sleep(100) }
        Thread.sleep(500)
        assertEquals(1, Qualtrics.instance().displayCount)
        assertTrue(AppRun.prefs.getBoolean("hasSeenSurvey", false))
    }
}
