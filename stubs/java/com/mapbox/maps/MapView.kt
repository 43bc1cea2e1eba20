// Stand-in for the Mapbox Maps SDK (not served), a renderer: a plain view that keeps what the app
// sets (style, camera, sources, layers, images, annotations, listeners) and calls the listeners the
// app registers (style loaded or failed, camera changed, taps on pins and on the map). It draws
// nothing and fetches nothing.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mapboxMap: MapboxMap = MapboxMap(this)

    /** Plugins of this view, made on first use by their extension properties. */
    val plugins: MutableMap<String, Any> = mutableMapOf()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every finger lift counts as a tap here, even one that ends a drag, while Mapbox reports
        // only single taps that didn't pan the map.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            mapboxMap.dispatchClick(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
        }
        return true
    }
}

data class ScreenCoordinate(val x: Double, val y: Double)

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class CameraOptions private constructor(
    val center: Point?,
    val zoom: Double?,
    val bearing: Double?,
    val padding: EdgeInsets?
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var padding: EdgeInsets? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun build() = CameraOptions(center, zoom, bearing, padding)
    }
}

data class CameraState(val center: Point, val zoom: Double, val bearing: Double, val padding: EdgeInsets)

fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).zoom(zoom).bearing(bearing).padding(padding).build()

fun interface MapLoadingErrorCallback {
    fun run(error: MapLoadingError)
}

class MapLoadingError(val message: String)

fun interface CameraChangedCallback {
    fun run(cameraChanged: CameraChanged)
}

class CameraChanged(val cameraState: CameraState)

/** A loaded style: the URI it was loaded from and what the app added to it. */
class Style(val styleURI: String) {
    val sources: MutableMap<String, Any> = linkedMapOf()
    val layers: MutableMap<String, Any> = linkedMapOf()
    val images: MutableMap<String, Bitmap> = linkedMapOf()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

/** Receives taps before the map's own click listeners; true consumes the tap. */
fun interface MapClickInterceptor {
    fun onClick(map: MapboxMap, at: ScreenCoordinate): Boolean
}

class MapboxMap internal constructor(private val view: MapView) {
    var style: Style? = null
        private set
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, EdgeInsets(0.0, 0.0, 0.0, 0.0))
        private set

    private val loadingErrorCallbacks = mutableListOf<MapLoadingErrorCallback>()
    private val cameraCallbacks = mutableListOf<CameraChangedCallback>()
    val clickInterceptors = mutableListOf<MapClickInterceptor>()
    val mapClickListeners = mutableListOf<OnMapClickListener>()
    val scaleListeners = mutableListOf<OnScaleListener>()

    /**
     * A blank URI can't be loaded: the error callbacks run. Otherwise the style is loaded with
     * nothing in it and the callback runs.
     */
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        if (style.isBlank()) {
            this.style = null
            loadingErrorCallbacks.toList().forEach { it.run(MapLoadingError("No style URI")) }
            return
        }
        // The style is set and onStyleLoaded runs before this returns, with no sources or layers
        // in it, while Mapbox loads styles asynchronously and calls back later.
        val loaded = Style(style)
        this.style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
    }

    fun subscribeMapLoadingError(callback: MapLoadingErrorCallback): Cancelable {
        loadingErrorCallbacks += callback
        return Cancelable { loadingErrorCallbacks -= callback }
    }

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable {
        cameraCallbacks += callback
        return Cancelable { cameraCallbacks -= callback }
    }

    /** Fields left null in the options keep their current values. */
    fun setCamera(options: CameraOptions) {
        // Zoom is kept as given with no clamp, whereas Mapbox holds it within the map's zoom
        // bounds.
        cameraState = CameraState(
            options.center ?: cameraState.center,
            options.zoom ?: cameraState.zoom,
            options.bearing ?: cameraState.bearing,
            options.padding ?: cameraState.padding
        )
        cameraCallbacks.toList().forEach { it.run(CameraChanged(cameraState)) }
    }

    /** The smallest camera that shows all the coordinates inside the view less the padding. */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        coordinatesPadding: EdgeInsets?,
        bearing: Double?,
        pitch: Double?
    ): CameraOptions {
        // The pitch argument is ignored and the fit is made for a flat view, while Mapbox fits the
        // coordinates under the given pitch.
        val pad = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val xs = coordinates.map { worldX(it.longitude()) }
        val ys = coordinates.map { worldY(it.latitude()) }
        val spanX = (xs.maxOrNull() ?: 0.0) - (xs.minOrNull() ?: 0.0)
        val spanY = (ys.maxOrNull() ?: 0.0) - (ys.minOrNull() ?: 0.0)
        val width = max(1.0, view.width - pad.left - pad.right)
        val height = max(1.0, view.height - pad.top - pad.bottom)
        val zoom = if (spanX == 0.0 && spanY == 0.0) MAX_ZOOM else min(
            MAX_ZOOM, log2(min(width / max(spanX, 1e-12), height / max(spanY, 1e-12)))
        )
        val cx = ((xs.maxOrNull() ?: 0.0) + (xs.minOrNull() ?: 0.0)) / 2
        val cy = ((ys.maxOrNull() ?: 0.0) + (ys.minOrNull() ?: 0.0)) / 2
        return CameraOptions.Builder()
            .center(Point.fromLngLat(longitudeOf(cx), latitudeOf(cy)))
            .zoom(zoom)
            .bearing(bearing ?: cameraState.bearing)
            .padding(pad)
            .build()
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        // Bearing and padding are left out of this projection and of coordinateForPixel, unlike
        // Mapbox, which turns the screen by the bearing and moves the centre by the padding.
        val scale = Math.pow(2.0, cameraState.zoom)
        val center = cameraState.center
        return ScreenCoordinate(
            view.width / 2.0 + (worldX(coordinate.longitude()) - worldX(center.longitude())) * scale,
            view.height / 2.0 + (worldY(coordinate.latitude()) - worldY(center.latitude())) * scale
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val scale = Math.pow(2.0, cameraState.zoom)
        val center = cameraState.center
        return Point.fromLngLat(
            longitudeOf(worldX(center.longitude()) + (pixel.x - view.width / 2.0) / scale),
            latitudeOf(worldY(center.latitude()) + (pixel.y - view.height / 2.0) / scale)
        )
    }

    /** A tap: pins first (through the interceptors), then the map's click listeners. */
    fun dispatchClick(at: ScreenCoordinate) {
        if (clickInterceptors.toList().any { it.onClick(this, at) }) return
        val point = coordinateForPixel(at)
        mapClickListeners.toList().any { it.onMapClick(point) }
    }

    private companion object {
        const val TILE = 512.0
        const val MAX_ZOOM = 22.0
        fun worldX(lng: Double) = (lng + 180.0) / 360.0 * TILE
        fun worldY(lat: Double): Double {
            val r = lat * PI / 180.0
            return (1.0 - ln(tan(PI / 4 + r / 2)) / PI) / 2.0 * TILE
        }
        fun longitudeOf(x: Double) = x / TILE * 360.0 - 180.0
        fun latitudeOf(y: Double): Double {
            val n = PI * (1.0 - 2.0 * y / TILE)
            return (2.0 * atan(exp(n)) - PI / 2) * 180.0 / PI
        }
    }
}
