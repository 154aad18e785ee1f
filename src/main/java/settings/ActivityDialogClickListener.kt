/*
 * Runs the confirming action of a settings dialog on SettingActivity: starting the language screen
 * with an extra, opening a URL taken from resources, or sending a share chooser. Only a missing
 * handler activity is caught, and it becomes a toast; other exceptions propagate.
 */
package settings

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.settings.SettingActivity

/**
 * Okay of a settings dialog; code picks the action: 0 opens the language screen from settings (it
 * finishes back here), 1 opens the privacy policy, 2 shares the app's store link. The dialog closes
 * in every case.
 */
class ActivityDialogClickListener(
    private val activity: SettingActivity,
    private val dialog: Dialog,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Dismissed before launching, so the dialog is gone even when the launch fails.
        dialog.dismiss()
        with(activity) {
            try {
                when (code) {
                    0 -> startActivity(Intent(this, AppLanguagesActivity::class.java).putExtra("isFromSettings", true))
                    // A link that no installed app can view throws ActivityNotFoundException,
                    // which is caught below.
                    1 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link))))
                    else -> {
                        val link = "https://play.google.com/store/apps/details?id=$packageName"
                        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, link))
                        startActivity(Intent.createChooser(share, getString(R.string.setting_share)))
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.url_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
