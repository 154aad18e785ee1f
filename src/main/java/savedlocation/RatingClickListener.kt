/*
 * Routes the rating dialog's submit by the star count read from its RatingBar.
 */
package savedlocation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.databinding.DialogRatingBinding
import com.talronex.earthmap.navigation.travel.freeGPS.R

/**
 * Submit of the rating dialog: four or five stars open the app's store page to post the rating,
 * fewer stars are thanked here. The dialog closes either way.
 */
class RatingClickListener(
    private val binding: DialogRatingBinding,
    private val activity: Activity,
    private val dialog: Dialog,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Dismissed first, so the dialog closes even if the store launch fails.
        dialog.dismiss()
        // The rating is a float: 4.0 and up opens the store, while 3.5 is thanked.
        if (binding.ratingBar.rating >= 4) {
            // With no app to view the link, startActivity throws; the error is swallowed and
            // nothing else happens.
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
                )
            } catch (e: Exception) {
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.rate_thanks), Toast.LENGTH_SHORT).show()
        }
    }
}
