// Stand-in for the Mapbox Maps SDK (not served): point annotations (pins). The manager keeps its pins
// and hands a tap within reach of a pin to its click listeners, nearest pin first.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.MapClickInterceptor
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import kotlin.math.hypot

class PointAnnotation internal constructor(val id: Long, var point: Point) {
    var iconImage: String? = null
    var iconSize: Double? = null
}

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: String? = null
        private set
    var iconSize: Double? = null
        private set
    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor(private val mapView: MapView) {
    private var nextId = 0L
    private val list = mutableListOf<PointAnnotation>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    val annotations: List<PointAnnotation>
        get() = list.toList()

    init {
        // A pin is hit when its point lies within 40 px of the tap, tried nearest first, while
        // Mapbox tests the drawn icon's area.
        mapView.mapboxMap.clickInterceptors += MapClickInterceptor { map, at ->
            list.map { it to map.pixelForCoordinate(it.point) }
                .map { (pin, px) -> pin to hypot(px.x - at.x, px.y - at.y) }
                .filter { it.second <= TAP_RADIUS_PX }
                .sortedBy { it.second }
                .any { (pin, _) -> clickListeners.toList().any { it.onAnnotationClick(pin) } }
        }
    }

    fun create(option: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(nextId++, requireNotNull(option.point)).apply {
            iconImage = option.iconImage
            iconSize = option.iconSize
            list += this
        }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    /** The pin's changed fields are kept on the object itself. */
    fun update(annotation: PointAnnotation) = Unit

    /**
     * Both update calls do nothing here, while Mapbox redraws a pin only once update is called
     * with it.
     */
    fun update(annotations: List<PointAnnotation>) = Unit

    fun deleteAll() = list.clear()

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    private companion object {
        const val TAP_RADIUS_PX = 40.0
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager(mapView)
