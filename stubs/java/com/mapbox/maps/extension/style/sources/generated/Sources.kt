// Stand-in for the Mapbox Maps SDK (not served): the raster and GeoJSON sources the app adds to a style.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry

class RasterSource(val sourceId: String) {
    var tiles: List<String> = emptyList()
        private set
    var tileSize: Long? = null
        private set
    fun tiles(value: List<String>) = apply { tiles = value }
    fun tileSize(value: Long) = apply { tileSize = value }
}

class GeoJsonSource(val sourceId: String) {
    var data: FeatureCollection? = null
        private set
    var geometry: Geometry? = null
        private set
    /**
     * The collection is stored at once, while Mapbox parses GeoJSON data on a worker thread and
     * applies it later.
     */
    fun featureCollection(value: FeatureCollection) = apply { data = value; geometry = null }
    fun geometry(value: Geometry) = apply { geometry = value; data = null }
}

fun rasterSource(id: String, block: RasterSource.() -> Unit): RasterSource = RasterSource(id).apply(block)

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit = {}): GeoJsonSource = GeoJsonSource(id).apply(block)
