/*
 * Collects the area-measurement view model's location state while the activity is STARTED,
 * restarting collection after each stop.
 */
package app.zenrotro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity

suspend fun AreaMeasurementMapActivity.launchOnStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModelLazy.value.state.collect(AreaMeasurementStateCollector(this@launchOnStarted, 1))
    }
}
