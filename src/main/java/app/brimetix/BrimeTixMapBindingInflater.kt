/*
 * Builds the view binding for the BrimeTix map screen by inflating its layout and looking up each
 * required child view by ID. The lookups run in a fixed order, each nested inside the previous
 * null check, so the first missing view ends the chain. The id variable always holds the ID of the
 * lookup in progress, which lets the single throw at the end name exactly the view that was
 * absent. One shared instance is exposed through the companion object.
 */
package app.brimetix

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ActivityBrimeTixMapBinding
import com.google.android.material.button.MaterialButton
import com.mapbox.maps.MapView

/**
 * Acts as a plain function from LayoutInflater to binding, so it can be passed wherever such a
 * function is expected, and it holds no state between calls.
 */
internal class BrimeTixMapBindingInflater : (LayoutInflater) -> ActivityBrimeTixMapBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBrimeTixMapBinding {
        // Nothing is attached here, so the root has no parent until the caller places it, for
        // example through setContentView.
        val view: View = inflater.inflate(R.layout.activity_brime_tix_map, null, false)

        // Holds the ID of the view being looked up, reported if it is missing
        var id: Int = R.id.addressPanel
        // addressPanel must exist or inflation fails, yet it is not passed to the binding.
        // locationIcon, coordinatesLabel, ratingBottom and mainTitle are handled the same way.
        val addressPanel: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
        if (addressPanel != null) {

            id = R.id.addressText
            // addressText is written by flyToAddress and read as the share and copy text by
            // BrimeTixMapClickHandler.
            val addressText: AppCompatTextView? = ViewBindings.findChildViewById(
                view,
                id
            )
            // Each following check repeats this pattern: id is assigned first and the lookup comes
            // after, so id already names the view if the lookup fails.
            if (addressText != null) {

                id = R.id.btnBack
                val backButton: AppCompatImageButton? = ViewBindings.findChildViewById(
                    view,
                    id
                )
                if (backButton != null) {

                    id = R.id.shareButton
                    val shareButton: MaterialButton? = ViewBindings.findChildViewById(
                        view,
                        id
                    )
                    if (shareButton != null) {

                        id = R.id.btnVoice
                        val voiceButton: AppCompatImageButton? = ViewBindings.findChildViewById(
                            view,
                            id
                        )
                        if (voiceButton != null) {

                            // latitudeText and longitudeText are filled by flyToAddress with the
                            // point's coordinates.
                            id = R.id.latitudeText
                            val latitudeText: AppCompatTextView? = ViewBindings.findChildViewById(
                                view,
                                id
                            )
                            if (latitudeText != null) {

                                id = R.id.locationIcon
                                val locationIcon: AppCompatImageView? = ViewBindings.findChildViewById(
                                    view,
                                    id
                                )
                                if (locationIcon != null) {

                                    id = R.id.longitudeText
                                    val longitudeText: AppCompatTextView? = ViewBindings.findChildViewById(
                                        view,
                                        id
                                    )
                                    if (longitudeText != null) {

                                        // The root is cast unconditionally. A layout whose root is
                                        // not a ConstraintLayout throws ClassCastException here
                                        // instead of the missing-view error.
                                        val root = view as ConstraintLayout

                                        id = R.id.mapView
                                        val mapView: MapView? = ViewBindings.findChildViewById(
                                            view,
                                            id
                                        )
                                        if (mapView != null) {

                                            id = R.id.coordinatesLabel
                                            val coordinatesLabel: AppCompatTextView? = ViewBindings.findChildViewById(
                                                view,
                                                id
                                            )
                                            if (coordinatesLabel != null) {

                                                id = R.id.mapZoomIn
                                                // myLocationButton is read from the mapZoomIn ID,
                                                // not from an ID matching its own name.
                                                val myLocationButton: AppCompatImageButton? = ViewBindings.findChildViewById(
                                                    view,
                                                    id
                                                )
                                                if (myLocationButton != null) {

                                                    id = R.id.mapZoomOut
                                                    // styleButton comes from the mapZoomOut ID.
                                                    // BrimeTixMapClickHandler swaps its image each time
                                                    // the map style changes.
                                                    val styleButton: AppCompatImageButton? = ViewBindings.findChildViewById(
                                                        view,
                                                        id
                                                    )
                                                    if (styleButton != null) {

                                                        id = R.id.addressLabel
                                                        // addressLabel also receives the geocoded address in
                                                        // flyToAddress, alongside addressText.
                                                        val addressLabel: AppCompatTextView? = ViewBindings.findChildViewById(
                                                            view,
                                                            id
                                                        )
                                                        if (addressLabel != null) {

                                                            id = R.id.ratingBottom
                                                            val ratingBottom: AppCompatImageView? = ViewBindings.findChildViewById(
                                                                view,
                                                                id
                                                            )
                                                            if (ratingBottom != null) {

                                                                id = R.id.searchFrg
                                                                // This is the same ID that BrimeTixCallback
                                                                // passes to add(), so the SearchFragment is hosted
                                                                // in this FrameLayout.
                                                                val searchFrg: FrameLayout? = ViewBindings.findChildViewById(
                                                                    view,
                                                                    id
                                                                )
                                                                if (searchFrg != null) {

                                                                    id = R.id.copyButton
                                                                    val copyButton: MaterialButton? = ViewBindings.findChildViewById(
                                                                        view,
                                                                        id
                                                                    )
                                                                    if (copyButton != null) {

                                                                        id = R.id.main_title
                                                                        val mainTitle: AppCompatTextView? = ViewBindings.findChildViewById(
                                                                            view,
                                                                            id
                                                                        )
                                                                        if (mainTitle != null) {

                                                                            id = R.id.txtMap
                                                                            // languageButton is read from the txtMap ID and is
                                                                            // an image view, not a button class.
                                                                            val languageButton: AppCompatImageView? = ViewBindings.findChildViewById(
                                                                                view,
                                                                                id
                                                                            )
                                                                            if (languageButton != null) {

                                                                                // Arguments are positional and must follow the
                                                                                // binding constructor's order. root appears twice,
                                                                                // first as the binding root and again in the eighth
                                                                                // position.
                                                                                return ActivityBrimeTixMapBinding(
                                                                                    root,
                                                                                    addressText,
                                                                                    backButton,
                                                                                    shareButton,
                                                                                    voiceButton,
                                                                                    latitudeText,
                                                                                    longitudeText,
                                                                                    root,
                                                                                    mapView,
                                                                                    myLocationButton,
                                                                                    styleButton,
                                                                                    addressLabel,
                                                                                    searchFrg,
                                                                                    copyButton,
                                                                                    languageButton
                                                                                )

                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. Example: if btnVoice is missing, the chain
        // stops after shareButton with id equal to R.id.btnVoice, and getResourceName yields a
        // name in package:id/btnVoice form for the message.
        val resourceName = view.getResources().getResourceName(id)
        // Inflation of this screen fails outright, and no partial binding is ever returned.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
         /**
          * One instance is enough because invoke keeps all of its state in locals.
          */
         val INSTANCE = BrimeTixMapBindingInflater()
    }
}
