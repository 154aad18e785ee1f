// Stand-in for the resource class of the Mapbox Navigation UI maps library (com.mapbox.navigation.ui.maps):
// its ids and layouts are the app's own (res/layout/mapbox_navigation_route_callout.xml).
package com.mapbox.navigation.ui.maps;

public final class R {
    private R() {
    }

    public static class id extends com.talronex.earthmap.navigation.travel.freeGPS.R.id {
    }

    public static class layout extends com.talronex.earthmap.navigation.travel.freeGPS.R.layout {
    }
}
