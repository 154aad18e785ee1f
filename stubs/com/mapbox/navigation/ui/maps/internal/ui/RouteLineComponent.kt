// Stand-in for the Mapbox Navigation UI RouteLineComponent (com.mapbox.navigation.ui.maps.internal.ui): named by the
// app only as a type.
package com.mapbox.navigation.ui.maps.internal.ui

class RouteLineComponent
