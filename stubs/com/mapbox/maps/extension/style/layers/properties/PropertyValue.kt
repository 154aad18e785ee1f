// Stand-in for the Mapbox Maps style PropertyValue (com.mapbox.maps.extension.style.layers.properties).
package com.mapbox.maps.extension.style.layers.properties

class PropertyValue<T>(val propertyName: String, val value: T)
