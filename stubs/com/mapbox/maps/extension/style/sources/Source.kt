// Stand-in for the Mapbox Maps style source base and its Style functions (com.mapbox.maps.extension.style.sources).
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

/** Adds the source, or replaces the source with the same id. */
fun Style.addSource(source: Source) {
    /**
     * The SDK rejects an already used source id.
     */
    sources[source.sourceId] = source
}

fun Style.getSource(sourceId: String): Source? = sources[sourceId]

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
