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
class ActivityBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (LayoutInflater) -> ActivitySatelliteMapBinding {


    override fun invoke(layoutInflater: LayoutInflater): ActivitySatelliteMapBinding {
        // Inflated with no parent and without attaching, so the caller has to set the root as the
        // content view itself.
        val root: View = layoutInflater.inflate(R.layout.activity_satellite_map, null,false)
        // i always holds the id looked up most recently. When a lookup returns null, the nested
        // ifs fall through to the throw below, which reports that id, so the lookup order decides
        // which missing view gets named.
        var i = R.id.addressText
        val addressText: AppCompatTextView? = ViewBindings.findChildViewById(root, i)
        if (addressText != null) {
            i = R.id.btnBack
            val btnBack: AppCompatImageButton? = ViewBindings.findChildViewById(root, i)
            if (btnBack != null) {
                i = R.id.btnFeedback
                val btnFeedback: FrameLayout? = ViewBindings.findChildViewById(root, i)
                if (btnFeedback != null) {
                    i = R.id.feedbackDialog
                    val feedbackDialog: View? = ViewBindings.findChildViewById(root, i)
                    if (feedbackDialog != null) {
                        // The included feedback view is wrapped in its own binding rather than
                        // kept as a plain View.
                        val dialogRatingBinding: AdLoadingBinding =
                            AdLoadingBinding.bind(feedbackDialog)
                        // The root must be a ConstraintLayout, or this cast throws. The same root
                        // is later passed both as the binding root and as this field.
                        val rootLayout: ConstraintLayout = root as ConstraintLayout
                        i = R.id.mapView
                        val mapView: MapView? = ViewBindings.findChildViewById(root, i)
                        if (mapView != null) {
                            i = R.id.mapZoomIn
                            val mapZoomIn: AppCompatImageButton? =
                                ViewBindings.findChildViewById(root, i)
                            if (mapZoomIn != null) {
                                i = R.id.mapZoomOut
                                val mapZoomOut: AppCompatImageButton? =
                                    ViewBindings.findChildViewById(root, i)
                                if (mapZoomOut != null) {
                                    i = R.id.ratingBottom
                                    val ratingBottom: AppCompatImageView? =
                                        ViewBindings.findChildViewById(root, i)
                                    if (ratingBottom != null) {
                                        i = R.id.searchFrg
                                        val searchFrg: FrameLayout? =
                                            ViewBindings.findChildViewById(root, i)
                                        if (searchFrg != null) {
                                            i = R.id.stateText
                                            val stateText: AppCompatTextView? =
                                                ViewBindings.findChildViewById(root, i)
                                            if (stateText != null) {
                                                i = R.id.txtMap
                                                val mapTxt: AppCompatImageView? =
                                                    ViewBindings.findChildViewById(root, i)
                                                if (mapTxt != null) {
                                                    i = R.id.txtVoice
                                                    val txtVoice: AppCompatImageButton? =
                                                        ViewBindings.findChildViewById(root, i)
                                                    if (txtVoice != null) {
                                                        i = R.id.voiceZoom
                                                        val voiceZoom: AppCompatImageButton? =
                                                            ViewBindings.findChildViewById(root, i)
                                                        if (voiceZoom != null) {
                                                            return ActivitySatelliteMapBinding(
                                                                root,
                                                                addressText,
                                                                btnBack,
                                                                btnFeedback,
                                                                dialogRatingBinding,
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
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    companion object{
        /**
         * A single shared instance. The arity, owner, name and signature are what this function
         * reference reports and is compared on, so they must match the inflate(LayoutInflater) it
         * stands for.
         */
        @JvmField
        val INFLATER: ActivityBindingInflater = ActivityBindingInflater(
            1,
            ActivitySatelliteMapBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lapp/databinding/ActivitySatelliteMapBinding;",
            0
        )
    }
}
