// Stand-in for the Mapbox Maps SDK (not served): adding and finding a style's sources.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource

fun Style.addSource(source: RasterSource) {
    sources[source.sourceId] = source
}

fun Style.addSource(source: GeoJsonSource) {
    sources[source.sourceId] = source
}

inline fun <reified T> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T
