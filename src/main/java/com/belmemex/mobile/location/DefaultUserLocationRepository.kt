package com.belmemex.mobile.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import pub.devrel.easypermissions.EasyPermissions

/**
 * The device's last known location, and whether it lies within the selected park's map bounds.
 */
@Singleton
class DefaultUserLocationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails,
) : UserLocationRepository {
    override fun getUserLocationInfo(): UserLocationInfo? {
        val location = lastKnownLocation() ?: return null
        val parkId = getSelectedParkId.execute(Unit).blockingFirst("")
        val park = parkId.takeIf { it.isNotEmpty() }?.let { id ->
            getParkDetails(id).filter { it.data != null }.map { it.data!! }.firstElement().blockingGet()
        }
        return UserLocationInfo(
            isInPark = park?.checkInBounds(location.latitude, location.longitude) ?: false,
            lat = location.latitude,
            lng = location.longitude,
        )
    }

    /**
     * The newest fix any provider holds; none without a location permission.
     */
    @Suppress("MissingPermission")
    private fun lastKnownLocation(): Location? {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            return null
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }
}
