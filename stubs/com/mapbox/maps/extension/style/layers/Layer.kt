// Stand-in for the Mapbox Maps style layer base and its Style functions (com.mapbox.maps.extension.style.layers).
// A layer keeps its properties by style-spec name so they can be read back.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.PropertyValue

abstract class Layer(val layerId: String, val sourceId: String?) {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun setProperty(property: PropertyValue<*>) {
        properties[property.propertyName] = property.value
    }
}

/** Adds the layer on top, or replaces the layer with the same id. */
fun Style.addLayer(layer: Layer) {
    // Duplicate ids replace here; the SDK rejects an id already in use.
    layers[layer.layerId] = layer
}

fun Style.getLayer(layerId: String): Layer? = layers[layerId]
