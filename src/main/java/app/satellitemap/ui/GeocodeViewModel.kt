package app.satellitemap.ui

/** The satellite, save-location and 3D screens' view model: the traffic map's, same geocoder search and location state. */
typealias GeocodeViewModel = trafficmap.TrafficMapViewModel
