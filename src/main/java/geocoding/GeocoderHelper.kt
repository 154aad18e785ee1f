package geocoding

typealias GeocoderHelper = app.geocoder.GeocoderHelper
