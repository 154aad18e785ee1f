package location

typealias LocationHelper = app.location.LocationClient
