// Stand-in for the Mapbox Navigation UI PredictiveCacheController (com.mapbox.navigation.ui.maps): named by the app
// only as a type.
package com.mapbox.navigation.ui.maps

class PredictiveCacheController
