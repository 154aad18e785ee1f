// Stand-in for the Mapbox Navigation UI Installation (com.mapbox.navigation.ui.base.installer).
package com.mapbox.navigation.ui.base.installer

fun interface Installation {
    fun uninstall()
}
