package app.compass

import app.geocoder.GeocoderHelper
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity
import kotlinx.coroutines.delay

suspend fun CompassActivity.compassLocation() {
    val viewModel = viewModelLazy.value

    // Waits 3000 ms before reading coordinates; a null address leaves the address text unchanged.
    delay(3000)

    if (GeocoderHelper.instance == null)
        GeocoderHelper.instance = GeocoderHelper(this)

    val helper = GeocoderHelper.instance!!
    val address = helper.getAddress(viewModel.getLocationUseCase.latitude(), viewModel.getLocationUseCase.longitude())
    address?.let {
        binding.addressText.text = it
    }
}
