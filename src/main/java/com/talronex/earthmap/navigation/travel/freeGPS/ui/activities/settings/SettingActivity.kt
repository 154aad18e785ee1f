/*
 * Shows the settings screen edge to edge and hands taps on its header and four rows to
 * ActivityClickListener, each built with this activity and its own integer code. Four public
 * methods build modal dialogs for rating, privacy, language and share. Each one makes a
 * cancellable, title-less Dialog in DialogTheme, sets an inflated binding as its content, wires
 * the buttons and shows it. Confirm buttons get ActivityDialogClickListener or
 * RatingClickListener, which hold both this activity and the dialog. Dismiss buttons get
 * DialogClickListener, which holds only the dialog.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.settings

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.ActivitySettingBinding
import databinding.DialogSettingPrivacyBinding
import databinding.DialogSettingLanguageBinding
import databinding.DialogSettingShareBinding
import app.databinding.DialogRatingBinding
import app.dialogs.setClickCallback
import app.savedlocation.DialogClickListener
import savedlocation.RatingClickListener
import settings.ActivityClickListener
import settings.ActivityDialogClickListener

class SettingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding

    companion object { 
        const val initMarker = 0 
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, so the AppCompat delegate (which themes and substitutes the inflated widgets)
        // and the saved state are set up before the layout is inflated.
        super.onCreate(savedInstanceState)
        // Called before setContentView so the content is laid out behind the system bars, which
        // the insets listener below then pads clear of.
        enableEdgeToEdge()
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        var insetsController =
            WindowCompat.getInsetsController(window,window.decorView)
        // Light appearance draws the status and navigation bar icons dark.
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true

        // Looks up R.id.root after setContentView has attached it. On every inset pass the view is
        // padded by the system bar sizes, so a 24 px status bar gives 24 px of top padding. The
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }


        // Codes 0 to 10 each appear exactly once across these eleven views, so the text and icon
        // of a row carry different codes.
        binding.backButton.setClickCallback(ActivityClickListener(this, 2))
        binding.headerText.setClickCallback(ActivityClickListener(this, 3))
        binding.headerImage.setClickCallback(ActivityClickListener(this, 4))
        binding.fourthRowText.setClickCallback(ActivityClickListener(this, 5))
        binding.fourthRowIcon.setClickCallback(ActivityClickListener(this, 6))
        binding.thirdRowText.setClickCallback(ActivityClickListener(this, 7))
        binding.thirdRowIcon.setClickCallback(ActivityClickListener(this, 8))
        binding.firstRowText.setClickCallback(ActivityClickListener(this, 9))
        binding.firstRowIcon.setClickCallback(ActivityClickListener(this, 10))
        binding.secondRowText.setClickCallback(ActivityClickListener(this, 0))
        binding.secondRowIcon.setClickCallback(ActivityClickListener(this, 1))
    }

    fun showRatingDialog() {
        // A new Dialog and binding are made on every call, so nothing is kept between showings.
        // setCancelable(true) also lets the back key close the dialog.
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setCancelable(true)
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = DialogRatingBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Set in code, so the bar shows five stars whatever the layout says.
        dialogBinding.ratingBar.numStars = 5

        dialogBinding.later.setOnClickListener(DialogClickListener(dialog, 3))
        // Gets the whole dialog binding, which gives it access to the rating bar as well as the
        // dialog and activity.
        dialogBinding.submit.setOnClickListener(RatingClickListener(dialogBinding, this, dialog, 1))
        dialog.show()
    }

    fun showPrivacyDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = DialogSettingPrivacyBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.cancel.setOnClickListener(DialogClickListener(dialog, 2))
        // Confirm codes are 0 for language, 1 for privacy and 2 for share. Cancel codes are 1, 2
        // and 4 on those dialogs, and 3 on the rating dialog's later button.
        dialogBinding.okay.setOnClickListener(ActivityDialogClickListener(this, dialog, 1))
        dialog.show()
    }

    fun showLanguageDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = DialogSettingLanguageBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.okay.setOnClickListener(ActivityDialogClickListener(this, dialog, 0))
        dialogBinding.cancel.setOnClickListener(DialogClickListener(dialog, 1))
        dialog.show()
    }

    fun showShareDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = DialogSettingShareBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.okay.setOnClickListener(ActivityDialogClickListener(this, dialog, 2))
        dialogBinding.cancel.setOnClickListener(DialogClickListener(dialog, 4))
        dialog.show()
    }


}
