/*
 * Waits two seconds without blocking the thread, then makes the subscription screen's content view
 * visible.
 */
package app.subscription

import android.view.View
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity
import kotlinx.coroutines.delay

suspend fun SubcriptionProScreenActivity.showContentDelay(){
    delay(2000L)
    binding.content.visibility = View.VISIBLE
}
