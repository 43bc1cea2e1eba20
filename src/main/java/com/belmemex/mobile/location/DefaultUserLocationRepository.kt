/*
 * Works out where the user is from the newest last known fix among the enabled location providers,
 * then tests that fix against the cached park's bounds. Each query reads the cached park first and
 * only then starts a background load if none is running, so an answer always uses the park cached
 * before the call. The load follows the selected park id, clears the cached park when the id
 * changes, and keeps the first details that carry data.
 */
package com.belmemex.mobile.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.model.park.ParkDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * The device's last known location, and whether it lies inside the selected park's map bounds.
 * The park's details are loaded in the background and kept, so that a caller on a network thread
 * (the location headers) never waits for the network itself.
 */
class DefaultUserLocationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails
) : UserLocationRepository {

    /**
     * Written on an io thread and read on the caller's thread, so it is volatile.
     */
    @Volatile
    private var selectedPark: ParkDetails? = null
    /**
     * compareAndSet admits one subscription at a time; doFinally clears the flag when the stream
     * ends or fails, so a later query starts a new one.
     */
    private val loading = AtomicBoolean(false)
    /**
     * The last id seen; a different id clears selectedPark so that a new park is never tested
     * against the old bounds.
     */
    @Volatile
    private var loadedParkId: String? = null

    override fun getUserLocationInfo(): UserLocationInfo? {
        val location = lastKnownLocation() ?: return null
        // On the first query selectedPark is still null, so isInPark is false even inside the
        // park; a query made after the load completes tests the real bounds.
        val park = selectedPark
        loadSelectedPark()
        return UserLocationInfo(
            isInPark = park?.checkInBounds(location.latitude, location.longitude) == true,
            lat = location.latitude,
            lng = location.longitude
        )
    }

    private fun loadSelectedPark() {
        if (!loading.compareAndSet(false, true)) return
        // An empty id passes doOnNext but is filtered out, so selectedPark stays null.
        // switchMapMaybe drops a pending details load when the id changes, and firstElement keeps
        // the first result whose data is not null.
        getSelectedParkId()
            .distinctUntilChanged()
            .doOnNext { if (it != loadedParkId) { loadedParkId = it; selectedPark = null } }
            .filter { it.isNotEmpty() }
            .switchMapMaybe { parkId -> getParkDetails(parkId).filter { it.data != null }.firstElement() }
            .subscribeOn(Schedulers.io())
            .doFinally { loading.set(false) }
            .subscribe({ selectedPark = it.data }, {})
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        // Either the fine or the coarse location permission is enough.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) return null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Only enabled providers are asked. A provider whose read throws is skipped through
        // runCatching, the fix with the largest time wins, and no fixes means null.
        return locationManager.getProviders(true)
            .mapNotNull { runCatching { locationManager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
    }
}
