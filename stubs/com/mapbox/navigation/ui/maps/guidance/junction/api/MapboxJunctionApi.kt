// Stand-in for the Mapbox Navigation UI MapboxJunctionApi (com.mapbox.navigation.ui.maps.guidance.junction.api): named
// by the app only as a type.
package com.mapbox.navigation.ui.maps.guidance.junction.api

class MapboxJunctionApi
