/*
 * Collects the location state while the activity is at least STARTED and hands each value to a
 * SwitchCollector. Collection stops below STARTED and starts again when the activity returns to
 * STARTED.
 */
package app.weather.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.SwitchCollector
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity

class WeatherLifecycleCollector(private val activity: WeatherActivity) {

    suspend fun collect() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.locationViewModel().locationState.collect(SwitchCollector(activity, 10))
    }
}
