/*
 * Builds analytics user attributes and events that describe the app build and whether the device
 * is currently inside a park. getParkStatusAnalytics wraps the check in a Single. It first
 * requires fine-location permission and Google Play Services, then reads the fused provider's last
 * known location. If there is no cached fix, it falls back to a one-shot live request bounded by a
 * 60-second main-thread timeout, then resolves the coordinates to a park through
 * GetParkForLocation. Each branch that emits produces one of three result pairs: unknown, out of
 * park, or in park with the park's name.
 */
package com.belmemex.mobile.wrappers.analytics

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.wrappers.analytics.attributes.AnalyticsUserAttribute
import com.belmemex.mobile.wrappers.analytics.attributes.ParkStatusAttribute
import com.belmemex.mobile.wrappers.analytics.events.AnalyticsEvent
import com.belmemex.mobile.wrappers.analytics.events.ParkStatusEvent
import com.belmemex.mobile.wrappers.analytics.model.ParkStatus
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.safeMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions

class AnalyticsDataAggregator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getParkForLocation: GetParkForLocation,
    private val swLogger: SWLogger
) {
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Main-looper handler that holds the timeout for requestAndEmitLocation; the pending runnable
     * is cancelled when a location fix arrives first.
     */
    private val locationExpirationHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Fixed attributes describing the build. The version and brand attributes go only to
     * Optimizely and Qualtrics, while the build number relies on the constructor's default
     * provider list. Lowercasing with Locale.US keeps the brand value the same whatever the device
     * locale is.
     */
    fun getAppVersionAttributes(): List<AnalyticsUserAttribute> =
        listOf(
            AnalyticsUserAttribute(
                AnalyticsUserAttribute.Type.APP_VERSION, "7.1.38.132944",
                listOf(AnalyticsProvider.OPTIMIZELY, AnalyticsProvider.QUALTRICS)
            ),
            AnalyticsUserAttribute(
                AnalyticsUserAttribute.Type.BUILD_NUMBER, "132944",
            ),
            AnalyticsUserAttribute(
                AnalyticsUserAttribute.Type.BRAND_NAME,
                "Sample Parks".lowercase(Locale.US),
                listOf(AnalyticsProvider.OPTIMIZELY, AnalyticsProvider.QUALTRICS)
            )
        )

    /**
     * @return a pair out of current users's user attribute, and event that should be emitted appropriately
     * if user is in park, that user attribute contains information about the current user's location
     * if user is out of park or the location is unknown, the attribute just holds the park status
     */
    fun getParkStatusAnalytics(): Single<Pair<List<AnalyticsUserAttribute>, AnalyticsEvent>> {
        // Single.create runs this block on subscribe, but the result is delivered later from the
        // Play Services task listener or the location callback, so subscribers must not expect a
        // synchronous value.
        return Single.create { emitter ->
            @Suppress("UNCHECKED_CAST")
            val hasLocationPermission =
                EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
            val isGooglePlayServicesAvailable =
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            // Returning here means no location API is called at all when permission or Play
            // Services is missing.
            if (!hasLocationPermission || !isGooglePlayServicesAvailable) {
                // if user has no location permissions or Google Play Services is not available - mark that
                // user location is unknown
                emitter.onSuccess(buildUnknownLocationAnalytics())
                return@create

            }
            // addOnCompleteListener without an executor delivers on the main thread, which is also
            // the thread whose looper requestAndEmitLocation relies on for its callback.
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                runCatching {
                    // ignore task result when no observer's listening
                    if (emitter.isDisposed)
                        return@addOnCompleteListener

                    when {
                        // A successful task can still carry a null location when the provider has
                        // no cached fix, so that case triggers a fresh request instead of
                        // reporting unknown.
                        task.isSuccessful -> {
                            val location = task.result

                            if (location != null) {
                                emitLocation(emitter, location)
                            } else {
                                // if getLastLocation here is null, get most recent location
                                // while listening for location updates
                                requestAndEmitLocation(emitter)
                            }
                        }

                        else -> {
                            // A failed task may have no exception object, so a RuntimeException is
                            // substituted to keep the logging and Crashlytics calls working with a
                            // non-null error.
                            val error = task.exception ?: RuntimeException("Google Play Services Location task failed")
                            swLogger.logError("Location task failed: ${error.safeMessage()}", swLogger)
                            swLogger.record(error, swLogger)
                            FirebaseCrashlytics.getInstance().recordException(error)
                            // mark that location is not available
                            emitter.onSuccess(buildUnknownLocationAnalytics())
                        }
                    }
                }.onFailure { error ->
                    swLogger.logError("Failed to fetch user's park location: ${error.safeMessage()}", swLogger)
                    // Catches anything thrown inside the listener, including from emitLocation or
                    // the location request, so the Single still resolves with the unknown status
                    // instead of never completing.
                    swLogger.record(error, swLogger)
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // mark that location is not available
                    emitter.onSuccess(buildUnknownLocationAnalytics())
                }
            }
        }
    }

    // manual request for user location with explicit stop after
    @Suppress("MissingPermission")
    private fun requestAndEmitLocation(emitter: SingleEmitter<Pair<List<AnalyticsUserAttribute>, AnalyticsEvent>>) {
        /*
         * Request a current location in order to not emit out of date data
         * */
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000)
            .setMaxUpdates(1)
            .setMinUpdateIntervalMillis(500)
            .setDurationMillis(MAX_LOCATION_REQUEST_WAIT_TIME)
            .setWaitForAccurateLocation(false)
            .build()

        // Timeout path: if no update arrives within MAX_LOCATION_REQUEST_WAIT_TIME, this passes a
        // null location, which emitLocation turns into the unknown result.
        val requestExpiration = Runnable { emitLocation(emitter, null) }
        // Handles the single allowed update: emits it, then unregisters itself and cancels the
        // pending timeout so the unknown result is not posted afterwards.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                emitLocation(emitter, result.lastLocation)

                fusedLocationClient.removeLocationUpdates(this)
                locationExpirationHandler.removeCallbacks(requestExpiration)
            }
        }

        // A null looper makes Play Services deliver the callback on the calling thread's looper,
        // which here is the main thread of the task listener.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        // The timeout uses the same 60000 ms as setDurationMillis, so the request's own expiry and
        // this fallback end the wait together.
        locationExpirationHandler.postDelayed(requestExpiration, MAX_LOCATION_REQUEST_WAIT_TIME)
    }

    /**
     * Turns a location, or its absence, into the final result. A null location is recorded in
     * Crashlytics as a non-fatal exception and emits unknown. Otherwise the coordinates are looked
     * up, and the lookup's three outcomes map to in park when a park is returned, unknown on an
     * error, and out of park on completion without a park.
     */
    private fun emitLocation(
        emitter: SingleEmitter<Pair<List<AnalyticsUserAttribute>, AnalyticsEvent>>,
        location: Location?
    ) {
        if (location == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Device location is null when attempting to detect user park status."))
            emitter.onSuccess(buildUnknownLocationAnalytics())
        } else {
            // Latitude and longitude are passed as they are; the lookup decides which park, if
            // any, contains the point.
            getParkForLocation.invoke(GetParkForLocation.Params(location.latitude, location.longitude))
                .subscribe(
                    {
                        //In-park
                        emitter.onSuccess(
                            buildInParkAnalytics(it)
                        )
                    }, { error ->
                        Timber.e("Failed to fetch user's park location: ${error.localizedMessage}")
                        FirebaseCrashlytics.getInstance().recordException(error)
                        // mark that location is not available
                        emitter.onSuccess(buildUnknownLocationAnalytics())
                    }, {
                        //Out-park
                        emitter.onSuccess(buildOutOfParkAnalytics())
                    }
                )
        }
    }

    /**
     * Pairs a one-element attribute list with the matching event, so the attribute and the event
     * always carry the same status.
     */
    private fun buildUnknownLocationAnalytics() =
        Pair(
            listOf(ParkStatusAttribute(ParkStatus.UNKNOWN)),
            ParkStatusEvent(ParkStatus.UNKNOWN)
        )

    private fun buildOutOfParkAnalytics() =
        Pair(
            listOf(ParkStatusAttribute(ParkStatus.OUT_OF_PARK)),
            ParkStatusEvent(ParkStatus.OUT_OF_PARK)
        )

    /**
     * In park yields two attributes, the IN_PARK status and PARK_LOCATION set to the park name,
     * plus an event carrying the same name. For example, a park named X gives ([IN_PARK,
     * PARK_LOCATION=X], event(IN_PARK, X)).
     */
    private fun buildInParkAnalytics(park: ParkDetails) =
        Pair(
            listOf<AnalyticsUserAttribute>(
                ParkStatusAttribute(ParkStatus.IN_PARK),
                AnalyticsUserAttribute(AnalyticsUserAttribute.Type.PARK_LOCATION, park.parkName)
            ),
            ParkStatusEvent(ParkStatus.IN_PARK, park.parkName)
        )

    companion object {
        // Shared by the request's duration and the main-thread timeout, so both stop waiting after
        // the same interval.
        private const val MAX_LOCATION_REQUEST_WAIT_TIME: Long = 60000 // 60s in ms
    }
}
