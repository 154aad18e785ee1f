// Stand-in for the Mapbox Navigation SDK RouterWrapper (com.mapbox.navigation.core.internal.router): named by the
// app only as types.
package com.mapbox.navigation.core.internal.router

class RouterWrapper {
    interface RouteRequestEnder
}
