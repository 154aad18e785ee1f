/*
 * Shows a location-permission screen unless fine location is already granted, in which case it
 * moves straight on to MainActivity. onCreate inflates the layout by hand and checks each required
 * child view in a fixed order. Only when all are found does it build the binding, show the layout
 * and set up edge-to-edge bars and insets. The button's clicks go to ClickListener, and the Back
 * key is swallowed.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities

import listeners.ClickListener
import app.insets.InsetsListener
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import bindings.ButtonLayoutBinding
import com.google.android.material.button.MaterialButton
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.R

class PermissionActivity : AppCompatActivity() {

    lateinit var binding: ButtonLayoutBinding

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        // Every required child view must be present, otherwise the missing ID is reported
        var id = R.id.permission_button
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.permission_button)
        if (button != null) {
            // The root is cast directly, so a root of any type other than ConstraintLayout would
            // throw ClassCastException here.
            val layout = view as ConstraintLayout
            id = R.id.permission_text_one
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permission_text_one) != null) {
                id = R.id.permission_text_two
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permission_text_two) != null) {
                    id = R.id.permission_text_three
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permission_text_three) != null) {
                        id = R.id.permission_image
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.permission_image) != null) {
                            id = R.id.main_title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.main_title) != null) {
                                binding = ButtonLayoutBinding(layout, button, 0)
                                setContentView(layout)

                                val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                                // Light appearance gives dark system bar icons, which suit a light
                                // background drawn behind the bars.
                                windowInsetsController.isAppearanceLightStatusBars = true
                                windowInsetsController.isAppearanceLightNavigationBars = true

                                // This must run after setContentView so that the view with id main
                                // can be found in the shown layout.
                                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), InsetsListener(0))

                                // Only fine location counts, so a grant of coarse location alone
                                // leaves this false.
                                val hasPermission = ContextCompat.checkSelfPermission(
                                    this,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED

                                if (hasPermission) {
                                    // When the permission is already granted, the screen hands off
                                    // at once, and finish removes it from the back stack.
                                    openMainActivity()
                                }

                                // The button's behaviour is left to ClickListener, built with this
                                // activity and 0.
                                binding.button.setOnClickListener(ClickListener(this, 0))
                                // Returning here skips the missing-view error below.
                                return
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed. id then names the first missing view: for
        // example, permission_text_two when the button and the first text were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * MainActivity is started and this activity is finished, so Back from MainActivity does not
     * come back here.
     */
    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * This empty override makes no super call, so pressing Back does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
