// Stand-in for the Mapbox Maps GeoJSON source (com.mapbox.maps.extension.style.sources.generated): keeps its data.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.GeoJson
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {
    /** The GeoJSON last given, null while the source is empty. */
    var data: GeoJson? = null
        private set

    /**
     * Only stores the geometry; Mapbox also sends it to the style for drawing.
     */
    fun geometry(value: Geometry): GeoJsonSource = apply { data = value }

    class Builder(val sourceId: String) {
        fun build(): GeoJsonSource = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: (GeoJsonSource.Builder) -> Any?): GeoJsonSource =
    GeoJsonSource.Builder(id).also { block(it) }.build()
