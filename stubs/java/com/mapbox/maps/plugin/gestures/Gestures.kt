// Stand-in for the Mapbox Maps SDK (not served): the gestures plugin, its settings and the map's click and scale listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

class GesturesPlugin {
    var rotateEnabled: Boolean = true
}

val MapView.gestures: GesturesPlugin
    get() = plugins.getOrPut("gestures") { GesturesPlugin() } as GesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    mapClickListeners += listener
}

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) {
    mapClickListeners -= listener
}

/**
 * Scale listeners are only kept, and no pinch here calls them, unlike Mapbox, which reports each
 * scale gesture.
 */
fun MapboxMap.addOnScaleListener(listener: OnScaleListener) {
    scaleListeners += listener
}

fun MapboxMap.removeOnScaleListener(listener: OnScaleListener) {
    scaleListeners -= listener
}
