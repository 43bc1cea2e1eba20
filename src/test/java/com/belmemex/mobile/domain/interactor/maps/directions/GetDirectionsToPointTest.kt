/*
 * Builds GetDirectionsToPoint from the same provider functions the DI modules use, with the Mapbox
 * directions URL setting pointed at a local ParkServer. It then checks the route returned between
 * two nearby points. The test starts its own server on a free port and closes it when the block
 * ends.
 */
package com.belmemex.mobile.domain.interactor.maps.directions

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.data.injection.DataModule
import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper
import com.belmemex.mobile.data.repository.DefaultDirectionsRepository
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parkserver.ParkServer

/**
 * Directions as the component joins them: the use case, the repository and the directions API on
 * the Mapbox retrofit, pointed at the stand-in server through the directions URL setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetDirectionsToPointTest {
    /**
     * A logger that discards everything, needed only because the Moshi provider takes one.
     */
    private val swLogger = object : SWLogger() {
        override fun logInfo(message: String, caller: Any?) {}
        override fun logWarning(message: String, caller: Any?) {}
        override fun logError(message: String, caller: Any?) {}
        override fun record(error: Throwable, caller: Any?) {}
    }

    private fun directions(server: ParkServer): GetDirectionsToPoint {
        val prefs = DataModule.providesSharedPreferences(RuntimeEnvironment.getApplication())
        // The directions URL must be set in the prefs before providesMapboxUrl reads them below;
        // it is the server's base URL with the directions path appended.
        val baseUrlPrefs = BaseUrlPrefs(Lazy { prefs }).apply { mapBoxUrl = server.baseUrl() + "directions/v5/" }
        val retrofit = NetworkModule.providesMapboxRetrofit(
            NetworkModule.providesMapboxUrl(baseUrlPrefs), NetworkModule.providesMoshi(swLogger)
        )
        return GetDirectionsToPoint(
            DefaultDirectionsRepository(NetworkModule.providesDirectionsApi(retrofit), DirectionsResponseMapper())
        )
    }

    @Test
    fun routeRunsFromTheOriginToTheDestination() {
        ParkServer.start(0).use { server ->
            val route = directions(server)(
                GetDirectionsToPoint.Params(28.4100, -81.4620, 28.4115, -81.4600, "token")
            ).blockingGet().routeCoordinates

            // The route's ends match the requested origin and destination to within 1e-6 degrees.
            assertEquals(28.4100, route.first().latitude, 1e-6)
            assertEquals(-81.4620, route.first().longitude, 1e-6)
            assertEquals(28.4115, route.last().latitude, 1e-6)
            assertEquals(-81.4600, route.last().longitude, 1e-6)
            // About 200 m east and 170 m north, in steps of about 20 m.
            assertTrue(route.size in 15..25)
        }
    }
}
