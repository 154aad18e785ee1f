// Stand-in for the Mapbox Maps generated style layers and their DSL (com.mapbox.maps.extension.style.layers.generated).
// Each setter stores the value under its style-spec property name.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue

private fun <T : Layer> T.put(name: String, value: Any?): T = apply { setProperty(PropertyValue(name, value)) }

interface LineLayerDsl {
    fun lineColor(lineColor: String): LineLayer
    fun lineWidth(lineWidth: Double): LineLayer
}

interface FillLayerDsl {
    fun fillColor(fillColor: String): FillLayer
    fun fillOpacity(fillOpacity: Double): FillLayer
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override fun lineColor(lineColor: String) = put("line-color", lineColor)
    override fun lineWidth(lineWidth: Double) = put("line-width", lineWidth)
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), FillLayerDsl {
    override fun fillColor(fillColor: String) = put("fill-color", fillColor)
    override fun fillOpacity(fillOpacity: Double) = put("fill-opacity", fillOpacity)
}

class FillExtrusionLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun sourceLayer(sourceLayer: String) = put("source-layer", sourceLayer)
    fun filter(filter: Expression) = put("filter", filter)
    fun minZoom(minZoom: Double) = put("minzoom", minZoom)
    fun fillExtrusionColor(fillExtrusionColor: Int) = put("fill-extrusion-color", fillExtrusionColor)
    fun fillExtrusionHeight(fillExtrusionHeight: Expression) = put("fill-extrusion-height", fillExtrusionHeight)
    fun fillExtrusionBase(fillExtrusionBase: Expression) = put("fill-extrusion-base", fillExtrusionBase)
    fun fillExtrusionOpacity(fillExtrusionOpacity: Double) = put("fill-extrusion-opacity", fillExtrusionOpacity)
    fun fillExtrusionAmbientOcclusionIntensity(intensity: Double) = put("fill-extrusion-ambient-occlusion-intensity", intensity)
    fun fillExtrusionAmbientOcclusionRadius(radius: Double) = put("fill-extrusion-ambient-occlusion-radius", radius)
    fun fillExtrusionEdgeRadius(fillExtrusionEdgeRadius: Double) = put("fill-extrusion-edge-radius", fillExtrusionEdgeRadius)
}

/**
 * LocationIndicatorLayer, ModelLayer and SymbolLayer have no property setters here, unlike the
 * Mapbox classes, which expose many.
 */
class LocationIndicatorLayer(layerId: String) : Layer(layerId, null)

class ModelLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

/**
 * Here block gets the layer as its argument, whereas the Mapbox lineLayer and fillLayer run the
 * block with the layer DSL as its receiver.
 */
fun lineLayer(layerId: String, sourceId: String, block: (LineLayerDsl) -> Any?): LineLayer =
    LineLayer(layerId, sourceId).also { block(it) }

fun fillLayer(layerId: String, sourceId: String, block: (FillLayerDsl) -> Any?): FillLayer =
    FillLayer(layerId, sourceId).also { block(it) }
