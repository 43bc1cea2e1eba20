package com.belmemex.mobile.wrappers.analytics

import android.app.Application
import com.belmemex.mobile.data.injection.DataModule
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.wrappers.analytics.attributes.ParkStatusAttribute
import com.belmemex.mobile.wrappers.analytics.events.AnalyticsEvent
import com.belmemex.mobile.wrappers.analytics.events.PageEvent
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler_Factory
import com.belmemex.mobile.wrappers.analytics.model.ParkStatus
import com.belmemex.mobile.wrappers.analytics.util.QualtricsScreen
import com.belmemex.mobile.wrappers.reporting.ConsoleLogger
import com.qualtrics.digital.Qualtrics
import com.quantummetric.instrument.QuantumMetric
import com.swrve.sdk.SwrveSDK
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSenderTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = DataModule.providesSharedPreferences(context)
    private val sender = AnalyticsSender_Factory.newInstance(GetUniqueUserId(DefaultUserRepository(Lazy { prefs })), ConsoleLogger)

    @Test
    fun pageEventsAndAttributesReachTheirProviders() {
        QuantumMetric.events.clear()
        sender.sendEvent(PageEvent(AnalyticsEvent.Type.PAGE_OPEN, "map"))
        sender.setUserAttribute(ParkStatusAttribute(ParkStatus.IN_PARK))
        sender.sendEvent(com.belmemex.mobile.wrappers.analytics.events.ParkStatusEvent(ParkStatus.OUT_OF_PARK))

        assertEquals(listOf(175 to "map", 158 to "in"), QuantumMetric.events)
        assertEquals("in", Qualtrics.instance().properties.values["parkStatus"])
        assertEquals(mapOf("parkStatus" to "in"), sender.getUserAttributesFor(AnalyticsProvider.OPTIMIZELY))
        assertEquals("parkStatusUpdated" to mapOf("parkStatus" to "out"), SwrveSDK.events.last())
    }

    @Test
    fun surveyInterceptShownAfterTheFifthPoiDetailView() {
        Qualtrics.reset()
        val handler = InteractionHandler_Factory.newInstance(context, Lazy { prefs }, ConsoleLogger)
        repeat(4) { handler.handleViewVisit(QualtricsScreen.PointOfInterestDetailScreen.viewName) }
        assertNull(Qualtrics.instance().interceptId)

        handler.handleViewVisit(QualtricsScreen.PointOfInterestDetailScreen.viewName)
        repeat(60) { if (Qualtrics.instance().displayCount == 0) Thread.sleep(100) }
        assertEquals(1, Qualtrics.instance().displayCount)
        assertTrue(prefs.getBoolean("hasSeenSurvey", false))
    }
}
