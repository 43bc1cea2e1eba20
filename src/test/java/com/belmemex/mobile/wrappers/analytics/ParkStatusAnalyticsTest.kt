/*
 * Checks the park status that AnalyticsDataAggregator derives from the device's last location fix:
 * in, out, or unknown when the lookup fails. deviceAt fakes the device with a Play services check
 * that succeeds and a location client holding one fix. parks fakes the park side as a proxy
 * ParkRepository. statusAt runs the aggregator alone and returns the attributes and event
 * properties of its single emission. The first test instead runs the whole app, so that the status
 * reaches Swrve, Qualtrics and Optimizely on resume; only that test overrides the bare Application
 * with StandInServerApp.
 */
package com.belmemex.mobile.wrappers.analytics

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.startup.InitializationProvider
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.wrappers.analytics.attributes.AnalyticsUserAttribute
import com.belmemex.mobile.wrappers.reporting.ConsoleLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.qualtrics.digital.Qualtrics
import com.swrve.sdk.SwrveSDK
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The park status the app reports on resume, from the device's last fix and the parks' bounds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkStatusAnalyticsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The three coordinates range over latitudes 28.030 to 28.044 and longitudes -82.430 to
     * -82.412. The point 28.040, -82.420 used for "in" lies within both ranges, and 0, 0 lies far
     * outside them.
     */
    private val park = ParkDetails(
        "harbor", "Harbor Point", "harbor", "brand", TimeZone.getTimeZone("America/New_York"), emptyList(), "web", "light",
        15.0, Coordinate(28.037, -82.421), Coordinate(28.044, -82.412), Coordinate(28.030, -82.430), 0.0, "", "", null
    )

    /** The parks side as its contract reads: the park whose bounds hold the point, else none. */
    private fun parks(failure: Throwable? = null) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ParkRepository::class.java)) { _, _, args ->
        failure?.let { Maybe.error<ParkDetails>(it) }
            ?: Maybe.fromCallable<ParkDetails> { park.takeIf { it.checkInBounds(args[0] as Double, args[1] as Double) } }
    } as ParkRepository

    /** The device parts Robolectric lacks: Play services present, a fused location client holding one last fix. */
    private fun deviceAt(latitude: Double, longitude: Double, aggregator: AnalyticsDataAggregator) {
        FirebaseApp.initializeApp(context)
        // Granted on the shadow application, so a fine-location permission check made before
        // reading the fix passes.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Unsafe writes the static field by its base and offset, bypassing access checks. The
        // subclass instance put there answers SUCCESS for any context.
        val field = GoogleApiAvailability::class.java.getDeclaredField("zab")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), object : GoogleApiAvailability() {
            override fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS
        })
        val fix = Location("gps").apply { this.latitude = latitude; this.longitude = longitude }
        // Any call other than getLastLocation throws with the method's name, so a change in how
        // the aggregator asks for location fails the test.
        val device = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult(fix) else throw UnsupportedOperationException(method.name)
        }
        // Replaces the client held by an aggregator that already exists, so deviceAt must run
        // after the aggregator is constructed, as both callers do.
        AnalyticsDataAggregator::class.java.getDeclaredField("fusedLocationClient").apply { isAccessible = true }.set(aggregator, device)
    }

    private fun statusAt(latitude: Double, longitude: Double, repository: ParkRepository = parks()): Pair<List<AnalyticsUserAttribute>, Map<String, String>> {
        // GetParkForLocation wraps the given repository, so the parks proxy decides between a
        // park, none, or an error.
        val aggregator = AnalyticsDataAggregator(context, GetParkForLocation(repository), ConsoleLogger)
        deviceAt(latitude, longitude, aggregator)
        val observer = aggregator.getParkStatusAnalytics().test()
        // Drains the main looper and sleeps 50 ms on each try, up to 50 tries, stopping once a
        // value has arrived.
        repeat(50) { if (observer.values().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        observer.assertNoErrors()
        // single() fails if the aggregator emitted more than once or not at all.
        val (attributes, event) = observer.values().single()
        return attributes to event.properties
    }

    @Test
    @Config(application = StandInServerApp::class)
    fun onResumeTheAppSendsTheParkStatusOfTheDevicesLocation() {
        // Installed on the app's own aggregator before start, so the resume reads this fix.
        deviceAt(28.040, -82.420, AppRun.app.analyticsDataAggregator)
        // As the system does: the start-up provider attaches the process lifecycle, then the app
        // comes to the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppRun.start()

        val inPark = "parkStatusUpdated" to mapOf("parkStatus" to "in", "parkLocation" to "Harbor Point")
        // The in-park event carries both the status and the park's name.
        AppRun.awaitMain { inPark in SwrveSDK.events }
        assertEquals("Harbor Point", Qualtrics.instance().properties.values["parkLocation"])
        assertEquals("in", AppRun.app.analyticsSender.getUserAttributesFor(AnalyticsProvider.OPTIMIZELY)["parkStatus"])
    }

    @Test
    fun locationOutsideEveryParkIsOutOfPark() {
        val (attributes, properties) = statusAt(0.0, 0.0)
        assertEquals(listOf("out"), attributes.map { it.value })
        assertEquals(mapOf("parkStatus" to "out"), properties)
    }

    @Test
    fun failedParkLookupStillCompletesAsUnknown() {
        // The lookup errors instead of returning empty. That is reported as unknown rather than
        // out, and the stream still ends without an error.
        val (attributes, _) = statusAt(28.040, -82.420, parks(IllegalStateException("no parks")))
        assertEquals(listOf("unknown"), attributes.map { it.value })
    }
}
