/*
 * Inflates activity_satellite_map and binds it, taking only a LayoutInflater. It checks that every
 * required child exists, then passes the found views to the ActivitySatelliteMapBinding
 * constructor. Lookups run one after another in nested ifs, and the first null ends the chain, so
 * views later in the chain are never checked once one is missing. If all lookups succeed, the
 * method returns; otherwise control falls to a single throw naming the id last tried. A shared
 * instance sits in INFLATER, and the constructor arguments are not kept by the class.
 */
package app.satellitemap.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mapbox.maps.MapView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.ActivitySatelliteMapBinding
import app.databinding.AdLoadingBinding

/**
 * Function object standing in for the binding's inflate. It looks up each required child in a
 * fixed order and builds the binding, or throws naming the first id that is missing.
 */
class SatelliteMapBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (LayoutInflater) -> ActivitySatelliteMapBinding {


    /**
     * Each call inflates a new view tree, so two calls give two independent bindings.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivitySatelliteMapBinding {
        // Inflated with no parent and without attaching, so the caller has to set the root as the
        // content view itself.
        val root: View = layoutInflater.inflate(R.layout.activity_satellite_map, null,false)
        // missingId always holds the id looked up most recently. When a lookup returns null, the nested
        // ifs fall through to the throw below, which reports that id, so the lookup order decides
        // which missing view gets named.
        var missingId = R.id.addressText
        // ViewBindings.findChildViewById searches the root's descendants by id, and the declared
        // type only fixes the cast. A view with this id but of another class fails when it is
        // assigned to the typed local.
        val addressText: AppCompatTextView? = ViewBindings.findChildViewById(root, missingId)
        if (addressText != null) {
            missingId = R.id.btnBack
            val btnBack: AppCompatImageButton? = ViewBindings.findChildViewById(root, missingId)
            if (btnBack != null) {
                missingId = R.id.btnFeedback
                val btnFeedback: FrameLayout? = ViewBindings.findChildViewById(root, missingId)
                if (btnFeedback != null) {
                    missingId = R.id.feedbackDialog
                    // The feedback include is fetched as a plain View, because
                    // AdLoadingBinding.bind checks the include's own children.
                    val feedbackDialog: View? = ViewBindings.findChildViewById(root, missingId)
                    if (feedbackDialog != null) {
                        // The included feedback view is wrapped in its own binding rather than
                        // kept as a plain View.
                        val adLoadingLayout: AdLoadingBinding =
                            AdLoadingBinding.bind(feedbackDialog)
                        // The root must be a ConstraintLayout, or this cast throws. The same root
                        // is later passed both as the binding root and as this field.
                        val rootLayout: ConstraintLayout = root as ConstraintLayout
                        // This lookup comes after the cast, so a root that is not a
                        // ConstraintLayout throws ClassCastException before mapView or any later
                        // id is checked.
                        missingId = R.id.mapView
                        val mapView: MapView? = ViewBindings.findChildViewById(root, missingId)
                        if (mapView != null) {
                            missingId = R.id.mapZoomIn
                            val mapZoomIn: AppCompatImageButton? =
                                ViewBindings.findChildViewById(root, missingId)
                            if (mapZoomIn != null) {
                                missingId = R.id.mapZoomOut
                                val mapZoomOut: AppCompatImageButton? =
                                    ViewBindings.findChildViewById(root, missingId)
                                if (mapZoomOut != null) {
                                    missingId = R.id.ratingBottom
                                    // ratingBottom must exist for inflation to succeed, but it is
                                    // not passed to the binding.
                                    val ratingBottom: AppCompatImageView? =
                                        ViewBindings.findChildViewById(root, missingId)
                                    if (ratingBottom != null) {
                                        missingId = R.id.searchFrg
                                        val searchFrg: FrameLayout? =
                                            ViewBindings.findChildViewById(root, missingId)
                                        if (searchFrg != null) {
                                            missingId = R.id.stateText
                                            // As with ratingBottom, stateText is only required to
                                            // be present and is not stored in the binding.
                                            val stateText: AppCompatTextView? =
                                                ViewBindings.findChildViewById(root, missingId)
                                            if (stateText != null) {
                                                missingId = R.id.txtMap
                                                // The id txtMap is held in the local mapTxt, which
                                                // is the name the binding argument uses.
                                                val mapTxt: AppCompatImageView? =
                                                    ViewBindings.findChildViewById(root, missingId)
                                                if (mapTxt != null) {
                                                    missingId = R.id.txtVoice
                                                    val txtVoice: AppCompatImageButton? =
                                                        ViewBindings.findChildViewById(root, missingId)
                                                    if (txtVoice != null) {
                                                        missingId = R.id.voiceZoom
                                                        val voiceZoom: AppCompatImageButton? =
                                                            ViewBindings.findChildViewById(root, missingId)
                                                        if (voiceZoom != null) {
                                                            // Arguments must follow the constructor's parameter
                                                            // order. root and rootLayout are the same object
                                                            // passed twice.
                                                            return ActivitySatelliteMapBinding(
                                                                root,
                                                                addressText,
                                                                btnBack,
                                                                btnFeedback,
                                                                adLoadingLayout,
                                                                rootLayout,
                                                                mapView,
                                                                mapZoomIn,
                                                                mapZoomOut,
                                                                searchFrg,
                                                                mapTxt,
                                                                txtVoice,
                                                                voiceZoom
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
        // For a missing map view the message reads "Missing required view with ID:
        // <package>:id/mapView", because getResourceName returns package:type/entry.
        val resourceName = root.resources.getResourceName(missingId)
        // A NullPointerException is thrown rather than an IllegalStateException, so callers
        // catching by type must expect NPE for a missing view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Creating one instance avoids allocating a new function object for each screen that passes
     * the inflater.
     */
    companion object{
        /**
         * A single shared instance. The arity, owner, name and signature are what this function
         * reference reports and is compared on, so they must match the inflate(LayoutInflater) it
         * stands for.
         */
        @JvmField
        val INFLATER: SatelliteMapBindingInflater = SatelliteMapBindingInflater(
            1,
            ActivitySatelliteMapBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lapp/databinding/ActivitySatelliteMapBinding;",
            0
        )
    }
}
