/*
 * Holds a reusable function reference that inflates the nearby-places screen binding.
 */
package nearbyplaces

import android.view.LayoutInflater
import app.databinding.NearbyGeoApifyBinding

object BindingInflater {

    val INFLATER: (LayoutInflater) -> NearbyGeoApifyBinding =
        NearbyGeoApifyBinding::inflate
}
