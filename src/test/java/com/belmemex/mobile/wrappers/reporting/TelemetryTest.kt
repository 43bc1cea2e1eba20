/*
 * Builds DatadogTelemetryService over a TelemetryFeatureFlag whose evaluator reads a
 * FeatureFlagRepository that the test sets directly. With the flag on, a span made by withinSpan
 * is a finished Datadog span carrying its resource name and tags. With the flag off, spans are
 * empty, yet the block still runs and its value is returned. Each test sets the flag value before
 * calling telemetry().
 */
package com.belmemex.mobile.wrappers.reporting

import android.app.Application
import com.belmemex.mobile.data.injection.DataModule
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector
import com.belmemex.mobile.wrappers.flags.impl.bool.TelemetryFeatureFlag_Factory
import com.datadog.opentracing.DDSpan
import com.google.firebase.FirebaseApp
import dagger.Lazy
import java.lang.reflect.Proxy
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
class TelemetryTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val repository = FeatureFlagRepository()

    private fun telemetry(): DatadogTelemetryService {
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ -> null } as SessionRepository
        // The session proxy answers null to every call, so the evaluator works without an active
        // user.
        val evaluator = FeatureFlagEvaluator(GetActiveUser(session), FeatureFlagPrefs(Lazy { DataModule.providesSharedPreferences(context) }), repository)
        // The factory builds the flag without its evaluator, so it is injected here as Dagger's
        // members injector would do.
        val flag = TelemetryFeatureFlag_Factory.newInstance().also { FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(it, evaluator) }
        return DatadogTelemetryService_Factory.newInstance(flag)
    }

    @Test
    fun spanFinishedWithItsTagsWhenTheFlagIsOn() {
        FirebaseApp.initializeApp(context)
        // As the component builds the logger: it starts Datadog and registers its tracer.
        val logger = DatadogSWLogger_Factory.newInstance(context)
        // Set before the service is built; the flag reads this value through the evaluator from
        // this repository.
        repository["datadog_telemetry"] = true
        val service = telemetry()

        val span = service.withinSpan(TelemetryService.OPERATION_DATA_ACCESS, "GET /v1/park") { span ->
            service.setTag(span, "park", "harbor")
            span
        }.span as DDSpan

        assertEquals("GET /v1/park", span.resourceName)
        assertEquals("harbor", span.tags["park"])
        // A positive duration shows the span was finished by the time withinSpan returned.
        assertTrue(span.durationNano > 0)
        logger.logInfo("span done", this)
    }

    @Test
    fun flagOffGivesEmptySpans() {
        repository["datadog_telemetry"] = false
        val service = telemetry()
        assertNull(service.createSpan("op", "res").span)
        // The block runs even without a span and receives a wrapper whose span is null, so its
        // result, 3, is returned unchanged.
        assertEquals(3, service.withinSpan("op", "res") { span -> if (span.span == null) 3 else 0 })
    }
}
