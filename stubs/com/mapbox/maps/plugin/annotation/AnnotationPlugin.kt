// Stand-in for the Mapbox Maps annotation plugin (com.mapbox.maps.plugin.annotation): keeps the annotation managers
// of a MapView.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin {
    /** The managers made by createPointAnnotationManager, in order. */
    val annotationManagers: MutableList<PointAnnotationManager> = ArrayList()
}

val MapView.annotations: AnnotationPlugin
    get() = getPlugin("annotation") { AnnotationPlugin() }
