// Stand-in for the Mapbox Navigation SDK ReplayRouteSession (com.mapbox.navigation.core.replay.route): named by the
// app only as a type.
package com.mapbox.navigation.core.replay.route

class ReplayRouteSession
