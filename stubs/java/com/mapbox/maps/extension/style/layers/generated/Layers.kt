// Stand-in for the Mapbox Maps SDK (not served): the raster and line layers the app adds to a style.
package com.mapbox.maps.extension.style.layers.generated

class RasterLayer(val layerId: String, val sourceId: String)

class LineLayer(val layerId: String, val sourceId: String) {
    var lineColor: String? = null
        private set
    var lineWidth: Double? = null
        private set
    fun lineColor(value: String) = apply { lineColor = value }
    fun lineWidth(value: Double) = apply { lineWidth = value }
}

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayer.() -> Unit = {}) =
    RasterLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) =
    LineLayer(layerId, sourceId).apply(block)
