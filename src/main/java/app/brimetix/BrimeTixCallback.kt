/*
 * Handles the click, GPS-state and back-press events of BrimeTixMapActivity through one function
 * type, with mode picking the action. Mode 3 shows the search container and pushes a
 * SearchFragment onto the back stack. The back-press branch later unwinds those entries and hides
 * the container with the last one, and only then lets the activity finish. The other modes center
 * the map, close the activity, show dialogs or start speech recognition.
 */
package app.brimetix

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import app.dialogs.LanguagePromptListener
import app.dialogs.PromptClickListener
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.modules.ModuleFactory
import app.search.SearchFragment
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import java.util.Locale
import android.speech.RecognizerIntent

/**
 * One callback type serves several listeners. mode picks the branch, and each branch casts argument to
 * the type its listener passes, so a mode paired with the wrong listener throws
 * ClassCastException.
 */
internal class BrimeTixCallback(
    private val activity: BrimeTixMapActivity,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * In every mode except 4, argument is cast only to check its type, and its value is not read.
     */
    override fun invoke(argument: Any?) {
        when (mode) {
            0 -> {
                argument as View
                activity.centerOnLastLocation()
            }
            1 -> {
                argument as View
                activity.finish()
            }
            2 -> {
                argument as View
                val title = activity.getString(R.string.select)
                val message = activity.getString(R.string.tap_selected_button)
                val factory: ModuleFactory = ModuleFactory(2)
                ModuleFactory(3)
                // setCancelable(false) means Back or an outside tap cannot dismiss the dialog, so
                // only its two buttons close it.
                AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.select_language), LanguagePromptListener())
                    .setNegativeButton(activity.getString(R.string.learn_more), PromptClickListener(factory, 0))
                    .show()
            }
            3 -> {
                argument as View
                // The search container is shown before the fragment is added
                // into it, so the fragment never lands in a hidden container.
                val fragment: SearchFragment = SearchFragment()
                activity.binding.searchFrg.visibility = View.VISIBLE

                // The back stack entry lets the back-press branch below remove this fragment with
                // popBackStackImmediate.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.searchFrg, fragment)
                    .addToBackStack("")
                    .commit()
            }
            4 -> {
                // Here argument is a Boolean, not a View. true does nothing, and false shows the
                // confirm alert.
                val isGpsEnabled = argument as Boolean
                if (!isGpsEnabled) {
                    showConfirmAlert(activity, ModuleFactory(1), ModuleFactory(1))
                }
            }
            5 -> {
                argument as View
                val intent: Intent =
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        // Recognition language follows the device default locale as a BCP 47 tag,
                        // such as en-US.
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                        putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak something...")
                    }
                // launch throws when no installed activity can handle the intent. The exception
                // text is then shown as a toast, and it reads null if the exception has no
                // message.
                try {
                    activity.speechLauncher.launch(intent)
                } catch (e: Exception) {
                    activity.showToast(e.message.toString())
                }
            }
            else -> {
                argument as OnBackPressedCallback
                // Example: with two searches open the count is 2, so Back pops to 1. The next Back
                // finds the container visible, hides it and pops to 0. A third Back finishes the
                // activity.
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    if (activity.binding.searchFrg.visibility == View.VISIBLE) {
                        activity.binding.searchFrg.visibility = View.GONE
                        activity.supportFragmentManager.popBackStackImmediate()
                    } else {
                        activity.finish()
                    }
                }
            }
        }

    }
}
