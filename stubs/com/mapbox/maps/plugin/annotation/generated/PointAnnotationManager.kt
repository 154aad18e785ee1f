// Stand-in for the Mapbox Maps point annotations (com.mapbox.maps.plugin.annotation.generated): the manager keeps
// the created annotations so they can be read back.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation(val id: Long, val point: Point, val iconImageBitmap: Bitmap?)

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap): PointAnnotationOptions = apply { iconImageBitmap = iconImage }
}

class PointAnnotationManager {
    private val created = ArrayList<PointAnnotation>()
    private var nextId = 0L

    val annotations: List<PointAnnotation>
        get() = created.toList()

    /**
     * Annotations are only recorded here, and deleteAll only forgets them; Mapbox draws them on
     * the map and removes them from it.
     */
    fun create(option: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(nextId++, requireNotNull(option.point) { "PointAnnotationOptions needs a point" }, option.iconImageBitmap)
            .also { created += it }

    fun deleteAll() {
        created.clear()
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { annotationManagers += it }
