/*
 * A single function type serves as every callback of the save-location screen. kind, fixed at
 * construction, selects the branch, and value is cast to that branch's expected type. Back
 * handling works together with branch 4: opening a search shows the bottom sheet and pushes
 * SearchFragment on the back stack, and back undoes it. The save branch builds a dialog whose Save
 * button writes a SavedLocationTable through the view model's repository DAO, inside
 * lifecycleScope.
 */
package app.savedlocation

import android.app.Dialog
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.dispatch.LazyInvoker
import app.search.SearchFragment
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * kind picks the action: 0 the GPS on/off result (Boolean), 1 back press, 2 back, 3 voice search,
 * 4 address search, 5 my location, 6 the save dialog for the selected point. value must be the type
 * that branch casts to.
 */
class SaveLocationMapClickListener(private val activity: SaveLocationMapActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A false result shows the confirm alert with empty callbacks; true does nothing.
            0 -> if (!(value as Boolean)) activity.showConfirmAlert({}, {})
            1 -> {
                // The cast still runs even though the callback is not used afterwards, so a value
                // of another type throws here.
                value as OnBackPressedCallback
                // Back pops an open search first; only then does it close the screen.
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    activity.supportFragmentManager.popBackStackImmediate()
                } else if (activity.binding.bottomSheet.visibility == View.VISIBLE) {
                    activity.binding.bottomSheet.visibility = View.GONE
                    activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    activity.finish()
                }
            }
            2 -> activity.finish()
            3 -> {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    .putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak something...")
                try {
                    // Without a speech recognizer, launch throws ActivityNotFoundException, which
                    // is shown as a toast. A null message appears as "null" because of toString.
                    activity.resultLauncher.launch(intent)
                } catch (e: Exception) {
                    activity.showToast(e.message.toString())
                }
            }
            4 -> {
                activity.binding.bottomSheet.visibility = View.VISIBLE
                // addToBackStack is what lets branch 1 remove the fragment with
                // popBackStackImmediate.
                activity.supportFragmentManager.beginTransaction().add(R.id.searchFrg, SearchFragment()).addToBackStack("").commit()
            }
            5 -> activity.moveToCurrentLocation()
            else -> {
                // The dialog names the selected point; Save stores it with its address, the date and
                // the time, and Cancel closes it.
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_save_location)
                val address = activity.binding.addressText.text.toString()
                val nameField = dialog.findViewById<EditText>(R.id.saveLocationName)
                dialog.findViewById<TextView>(R.id.saveLocationAddress).text = address
                dialog.findViewById<View>(R.id.saveLocationCancel).setOnClickListener(DialogClickListener(dialog, 0))
                dialog.findViewById<View>(R.id.saveLocationSave).setOnClickListener {
                    // One Date feeds both the date and time formats, so the two fields describe
                    // the same instant.
                    val now = Date()
                    // The point is read when Save is tapped, not when the dialog opens, so moving
                    // the selection in between changes what is stored.
                    val point = activity.selectedPoint
                    val row = SavedLocationTable(
                        LazyInvoker(null, 9)() as String,
                        nameField.text.toString().ifBlank { address },
                        address,
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now),
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
                        point.latitude(),
                        point.longitude()
                    )
                    // The insert runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed; the toast shows only after the insert returns.
                    activity.lifecycleScope.launch {
                        activity.locationViewModel.addSavedLocation.repository.database.savedLocationDao().insertSavedLocation(row)
                        activity.showToast(activity.getString(R.string.location_saved))
                    }
                    // The dialog closes immediately, without waiting for the launched insert to
                    // finish.
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }
}
