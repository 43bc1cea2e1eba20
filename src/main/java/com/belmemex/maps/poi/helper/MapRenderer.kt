/*
 * Stateless helpers that draw the park map with Mapbox: a raster tile layer for the park, POI pins
 * as point annotations, a route line on a GeoJSON source, the location puck and the camera. Most
 * functions do nothing when the map object they need is null. A line layer must be defined with
 * defineLineLayer before renderRoute and clearRoute can reach its source by id. Pin images must be
 * in the style before pins that name them can show, and a selected pin is marked only by its
 * larger icon size.
 */
package com.belmemex.maps.poi.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.locationcomponent.location
import com.belmemex.mobile.domain.model.park.PointOfInterest

/**
 * Draws on the park map: the park's raster tiles, the POI pins and their selection, the route
 * line and the device's location.
 */
object MapRenderer {
    private const val RASTER_SOURCE_ID = "PARK_RASTER_SOURCE"
    private const val RASTER_LAYER_ID = "PARK_RASTER_LAYER"
    /**
     * Pixel size of each raster tile requested from the tile source.
     */
    private const val TILE_SIZE = 256L
    private const val CAMERA_ANIMATION_MILLIS = 500L
    /**
     * Icon scale factors: normal pins draw at 1x and the selected pin at 1.5x.
     */
    const val PIN_SIZE = 1.0
    const val SELECTED_PIN_SIZE = 1.5

    fun clearPins(annotationManager: PointAnnotationManager?) {
        annotationManager?.deleteAll()
    }

    fun renderDeviceLocation(mapView: MapView?) {
        // Turns on the location puck with its pulsing animation.
        mapView?.location?.updateSettings {
            enabled = true
            pulsingEnabled = true
        }
    }

    /**
     * Draws the route on the line layer's source and fits the camera to it, clear of the header
     * above (topPadPx) and the button below (bottomPadPx).
     */
    fun renderRoute(mapView: MapView?, route: List<Point>, sourceId: String, bottomPadPx: Int, topPadPx: Int) {
        val mapboxMap = mapView?.mapboxMap ?: return
        // A missing style or source skips drawing the line, but the camera still moves to fit the
        // route.
        mapboxMap.style?.getSourceAs<GeoJsonSource>(sourceId)?.geometry(LineString.fromLngLats(route))
        // Insets run top, left, bottom, right, so the route is fitted between the header and the
        // bottom padding with no side margins.
        val camera = mapboxMap.cameraForCoordinates(
            route,
            EdgeInsets(topPadPx.toDouble(), 0.0, bottomPadPx.toDouble(), 0.0),
            null,
            null
        )
        mapboxMap.easeTo(camera, mapAnimationOptions { duration(CAMERA_ANIMATION_MILLIS) })
    }

    /**
     * Draws at normal size, and pinId must name an image already added to the style.
     */
    fun displayPin(annotationManager: PointAnnotationManager?, pinId: String, coordinate: Point) {
        annotationManager?.create(
            PointAnnotationOptions().withPoint(coordinate).withIconImage(pinId).withIconSize(PIN_SIZE)
        )
    }

    /** Replaces every pin with one pin per POI. */
    fun displayPins(annotationManager: PointAnnotationManager?, poiList: List<PointOfInterest>) {
        annotationManager ?: return
        // Deleting first keeps old pins from lingering. The created pins are then paired by
        // position with their POIs and recorded, so a click can be traced back to its POI.
        annotationManager.deleteAll()
        annotationManager.create(poiList.map(PointOfInterestProcessor::pinOptionsFor))
            .zip(poiList)
            .forEach { (pin, poi) -> PointOfInterestProcessor.bind(pin, poi) }
    }

    fun clearRoute(mapView: MapView?, sourceId: String) {
        // Sets an empty feature collection rather than removing the source, so the line layer
        // stays ready for the next route.
        mapView?.mapboxMap?.style?.getSourceAs<GeoJsonSource>(sourceId)
            ?.featureCollection(FeatureCollection.fromFeatures(emptyList()))
    }

    fun setUpTileset(tilesetId: String, style: Style?, token: String) {
        style ?: return
        // The tile URL uses z/x/y templating and TILE_SIZE, and the raster layer is added on top
        // of the style's existing layers.
        style.addSource(rasterSource(RASTER_SOURCE_ID) {
            // The access token is sent as a query parameter on each tile request.
            tiles(listOf("https://api.mapbox.com/v4/$tilesetId/{z}/{x}/{y}.png?access_token=$token"))
            tileSize(TILE_SIZE)
        })
        style.addLayer(rasterLayer(RASTER_LAYER_ID, RASTER_SOURCE_ID))
    }

    fun defineLineLayer(mapView: MapView?, layerId: String, sourceId: String, color: String, width: Float) {
        // Creates an empty GeoJSON source under sourceId for renderRoute and clearRoute to fill,
        // and a line layer that draws it in the given color and width.
        val style = mapView?.mapboxMap?.style ?: return
        style.addSource(geoJsonSource(sourceId))
        style.addLayer(lineLayer(layerId, sourceId) {
            lineColor(color)
            lineWidth(width.toDouble())
        })
    }

    fun addPinToStyle(mapView: MapView?, @DrawableRes drawableRes: Int, imageId: String) {
        val mapView = mapView ?: return
        val style = mapView.mapboxMap.style ?: return
        // An unknown resource gives no image. Both sides are at least 1 because a drawable with no
        // intrinsic size reports -1, which createBitmap rejects.
        ContextCompat.getDrawable(mapView.context, drawableRes)?.let { drawable ->
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1),
                drawable.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(Canvas(bitmap))
            style.addImage(imageId, bitmap)
        }
    }

    fun setUpAnnotationManager(annotationManager: PointAnnotationManager?, onClick: (PointAnnotation) -> Boolean) {
        // The handler's return value tells the annotation manager whether the click was consumed.
        annotationManager?.addClickListener(OnPointAnnotationClickListener { onClick(it) })
    }

    fun selectPin(annotationManager: PointAnnotationManager?, annotation: PointAnnotation) {
        // Only enlarges this pin; PointOfInterestProcessor.deselectAllPins shrinks the others. The
        // change shows only after update.
        annotation.iconSize = SELECTED_PIN_SIZE
        annotationManager?.update(annotation)
    }

    fun renderInitialStateInBounds(mapView: MapView?, zoom: Double, center: Point, bearing: Double, animate: Boolean) {
        val mapboxMap = mapView?.mapboxMap ?: return
        // Fields left unset, such as pitch and padding, keep their current values.
        val camera = CameraOptions.Builder().center(center).zoom(zoom).bearing(bearing).build()
        // An animated move takes CAMERA_ANIMATION_MILLIS; otherwise the camera jumps straight to
        // the new position.
        if (animate) {
            mapboxMap.easeTo(camera, mapAnimationOptions { duration(CAMERA_ANIMATION_MILLIS) })
        } else {
            mapboxMap.setCamera(camera)
        }
    }
}
