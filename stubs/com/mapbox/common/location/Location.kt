// Stand-in for the Mapbox common SDK Location (com.mapbox.common.location): one location fix.
package com.mapbox.common.location

/** bearing in degrees, null when the fix has none. */
class Location(val latitude: Double, val longitude: Double, val bearing: Double?)
