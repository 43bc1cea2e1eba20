// Stand-in for the Mapbox Maps SDK (not served): the annotation plugin of a map view.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin(val mapView: MapView)

val MapView.annotations: AnnotationPlugin
    get() = plugins.getOrPut("annotations") { AnnotationPlugin(this) } as AnnotationPlugin
