/*
 * Maps POIs to pin options and remembers which POI each pin stands for. addIconIdentitiesToStyle
 * registers one image per asset set entry under POI_ plus its name, the same id iconIdFor builds
 * from a POI's type, so it must run before pins are created. bind records each pin's POI in a weak
 * map, and getPoiFromSymbol reads it back on click.
 */
package com.belmemex.maps.poi.helper

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.belmemex.maps.R
import com.belmemex.maps.toPoint
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.domain.model.park.PointOfInterest
import java.util.WeakHashMap

/**
 * Turns POIs into pins and back: each POI type has its pin image in the style, and each pin
 * remembers the POI it stands for.
 */
object PointOfInterestProcessor {
    /**
     * Keys are held weakly, so entries for pins no longer referenced elsewhere can be collected. A
     * lookup finds only pins that were bound.
     */
    private val poiByPin = WeakHashMap<PointAnnotation, PointOfInterest>()

    fun iconIdFor(poi: PointOfInterest) = "POI_" + PointOfInterestAssetSet.forType(poi.type).name

    fun addIconIdentitiesToStyle(style: Style?, resources: Resources, theme: Resources.Theme) {
        style ?: return
        // Assets without their own icon fall back to the generic pin drawable, and a drawable that
        // fails to load is skipped.
        PointOfInterestAssetSet.values().forEach { asset ->
            ResourcesCompat.getDrawable(resources, asset.iconRes ?: R.drawable.ic_map_pin, theme)?.let { drawable ->
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth.coerceAtLeast(1),
                    drawable.intrinsicHeight.coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888
                )
                drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                drawable.draw(Canvas(bitmap))
                style.addImage("POI_" + asset.name, bitmap)
            }
        }
    }

    /**
     * Places the pin at the POI's coordinate, with its type's image at normal size.
     */
    fun pinOptionsFor(poi: PointOfInterest): PointAnnotationOptions = PointAnnotationOptions()
        .withPoint(poi.coordinate.toPoint())
        .withIconImage(iconIdFor(poi))
        .withIconSize(MapRenderer.PIN_SIZE)

    fun bind(pin: PointAnnotation, poi: PointOfInterest) {
        poiByPin[pin] = poi
    }

    fun getPoiFromSymbol(annotation: PointAnnotation): PointOfInterest? = poiByPin[annotation]

    fun deselectAllPins(annotationManager: PointAnnotationManager?) {
        annotationManager ?: return
        val pins = annotationManager.annotations
        // Resets every pin to normal size and sends all the changes in a single update.
        pins.forEach { it.iconSize = MapRenderer.PIN_SIZE }
        annotationManager.update(pins)
    }
}
