// Stand-in for the Mapbox Navigation UI NavigationScaleGestureHandler (com.mapbox.navigation.ui.maps.camera.lifecycle):
// named by the app only as a type.
package com.mapbox.navigation.ui.maps.camera.lifecycle

class NavigationScaleGestureHandler
