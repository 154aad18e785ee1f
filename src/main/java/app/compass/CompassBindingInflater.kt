package app.compass

import android.view.LayoutInflater
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.ActivityCompassBinding

/**
 * Single stateless function object that inflates the compass layout without a parent view.
 */
object CompassBindingInflater : (LayoutInflater) -> ActivityCompassBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCompassBinding {
        return ActivityCompassBinding.inflate(inflater)
    }
}
