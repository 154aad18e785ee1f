package geocoder

typealias GeocoderHelper = app.geocoder.GeocoderHelper
