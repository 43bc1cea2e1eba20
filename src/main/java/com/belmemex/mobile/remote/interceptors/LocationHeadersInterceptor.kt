/*
 * OkHttp interceptor that, inside a telemetry span, adds the user's location headers when
 * UserLocationRepository can supply them, then sends the request.
 */
package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.location.UserLocationRepository
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val TELEMETRY_RESOURCE_LOCATION = "location"

private const val TELEMETRY_TAG_HAS_LOCATION = "hasLocation"

/**
 * Sends the user's last known location, and whether it is inside the park, when the app knows it.
 */
class LocationHeadersInterceptor @Inject constructor(
    private val userLocationRepository: UserLocationRepository,
    private val telemetry: TelemetryService,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        telemetry.withinSpan("interceptor", TELEMETRY_RESOURCE_LOCATION) { span ->
            val builder = chain.request().newBuilder()
            // Any exception from the lookup counts as no location, so the request goes out without
            // location headers instead of failing.
            val location = runCatching { userLocationRepository.getUserLocationInfo() }.getOrNull()
            // The tag reflects the latitude only.
            telemetry.setTag(span, TELEMETRY_TAG_HAS_LOCATION, location?.lat != null)
            location?.let {
                // x-in-park is sent whenever a location object exists, even without coordinates;
                // the latitude and longitude pair is sent only when both are known.
                builder.header("x-in-park", it.isInPark.toString())
                if (it.lat != null && it.lng != null) {
                    builder.header("x-latitude", it.lat.toString())
                    builder.header("x-longitude", it.lng.toString())
                }
            }
            chain.proceed(builder.build())
        }
}
