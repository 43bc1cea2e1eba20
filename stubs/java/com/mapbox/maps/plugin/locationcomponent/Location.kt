// Stand-in for the Mapbox Maps SDK (not served): the device-location puck's settings.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentSettings {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
}

class LocationComponentPlugin {
    val settings = LocationComponentSettings()
    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()
}

val MapView.location: LocationComponentPlugin
    get() = plugins.getOrPut("location") { LocationComponentPlugin() } as LocationComponentPlugin
