package app.location

/** The Koin definition 1 builds the same location source as definition 0. */
typealias LocationProvider = LocationClient
