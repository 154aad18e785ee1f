/*
 * Wires a button to one action fixed by its code: either a location-permission request whose
 * callback reaches back into the same activity, or finishing that activity.
 */
package listeners

import android.Manifest
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.PermissionActivity

/**
 * Code 0 (PermissionActivity's button): asks for fine and coarse location and opens MainActivity once
 * fine location is granted; a denial leaves the screen as it is. The launcher is registered here,
 * while the activity is still in onCreate. Code 7 (Speedometer back) and any other code: finish().
 */
class ClickListener(val activity: AppCompatActivity, val code: Int) : View.OnClickListener {

    /**
     * registerForActivityResult throws once the activity has started, so a code-0 listener built
     * later fails; other codes register nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? =
        if (code == 0) {
            // The callback casts, so code 0 needs a PermissionActivity; a missing or false
            // fine-location entry opens nothing.
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                    (activity as PermissionActivity).openMainActivity()
                }
            }
        } else null

    override fun onClick(v: View?) {
        when (code) {
            0 -> permissionLauncher?.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            else -> activity.finish()
        }
    }
}
