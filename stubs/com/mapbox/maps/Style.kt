// Stand-in for the Mapbox Maps SDK Style (com.mapbox.maps): the loaded style's URI with the sources, layers and
// images added at run time, kept so they can be read back.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style(val styleURI: String) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    /** By source id, in the order added. */
    val sources: MutableMap<String, Source> = LinkedHashMap()

    /** By layer id, in the order added (bottom to top). */
    val layers: MutableMap<String, Layer> = LinkedHashMap()

    private val images = HashMap<String, Bitmap>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]
}

/** An image given by a drawable resource id. */
class ImageHolder private constructor(val drawableId: Int) {
    companion object {
        @JvmStatic
        fun from(drawableId: Int): ImageHolder = ImageHolder(drawableId)
    }
}
