/*
 * Maps a fixed code to one settings action on SettingActivity; it implements the function type
 * (View) -> Unit, so it can be passed where a click lambda is expected.
 */
package settings

import android.content.Intent
import android.view.View
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.settings.SettingActivity

/**
 * The settings screen's clicks; code picks the action: 2 back, 3 and 4 the premium header, 9 and 10
 * the language row, 0 and 1 the rating row, 7 and 8 the share row, 5 and 6 the privacy row.
 */
class ActivityClickListener(private val activity: SettingActivity, private val code: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        with(activity) {
            // Codes not listed, such as 5, 6 or an unplanned 11, all open the privacy dialog.
            when (code) {
                2 -> finish()
                3, 4 -> startActivity(Intent(this, SubcriptionProScreenActivity::class.java))
                9, 10 -> showLanguageDialog()
                0, 1 -> showRatingDialog()
                7, 8 -> showShareDialog()
                else -> showPrivacyDialog()
            }
        }
    }
}
