// Stand-in for the Mapbox Maps SDK (not served): adding a layer to a style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.RasterLayer

fun Style.addLayer(layer: RasterLayer) {
    layers[layer.layerId] = layer
}

fun Style.addLayer(layer: LineLayer) {
    layers[layer.layerId] = layer
}
