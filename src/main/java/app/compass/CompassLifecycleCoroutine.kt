/*
 * Collects the compass view model's location state into a SwitchCollector while the activity is
 * STARTED, restarting collection after each stop.
 */
package app.compass

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.SwitchCollector
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity

suspend fun CompassActivity.compassLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModelLazy.value.state.collect(SwitchCollector(this@compassLifecycle, 1))
    }
}
