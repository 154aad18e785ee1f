package app.mylocation

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.MapControlsBinding
import com.google.android.material.button.MaterialButton
import com.mapbox.maps.MapView

/**
 * Builds MapControlsBinding after checking that every required child view exists.
 */
public class MyLocationMapBindingInflater : Function1<LayoutInflater, MapControlsBinding> {
    public override fun invoke(inflater: LayoutInflater): MapControlsBinding {
        // Inflated with no parent and not attached, so no container layout params apply to the
        // root.
        val root = inflater.inflate(R.layout.activity_my_location_map, null, false)
        var resID = R.id.addressText
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.btnBack
        val appCompatImageButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        // This lookup only confirms that the view exists; the result is not passed to the binding.
        resID = R.id.controlsPanel
        ViewBindings.findChildViewById<ConstraintLayout>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.shareButton
        val materialButton = ViewBindings.findChildViewById<MaterialButton>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.latitudeText
        val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.locationIcon
        ViewBindings.findChildViewById<AppCompatImageView>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.longitudeText
        val appCompatTextView3 = ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        // The root must itself be a ConstraintLayout, or this throws ClassCastException. It is
        // passed twice, as the binding root and as a layout field.
        val layout = root as ConstraintLayout
        resID = R.id.mapView
        val mapView = ViewBindings.findChildViewById<MapView>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.coordinatesLabel
        ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.mapZoomIn
        val appCompatImageButton2 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        resID = R.id.mapZoomOut
        val appCompatImageButton3 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        resID = R.id.copyButton
        val materialButton2 = ViewBindings.findChildViewById<MaterialButton>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.main_title
        ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = R.id.txtVoice
        val appCompatImageButton4 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        resID = R.id.voiceZoom
        val appCompatImageButton5 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        return MapControlsBinding(
            layout, textView, appCompatImageButton, materialButton, appCompatTextView2,
            appCompatTextView3, layout, mapView, appCompatImageButton2, appCompatImageButton3,
            materialButton2, appCompatImageButton4, appCompatImageButton5,
        )
    }

    /**
     * Fails on the first missing view and names it by resource name. getResourceName throws
     * Resources.NotFoundException if the ID is unknown.
     */
    private fun missingView(root: View, resID: Int): Nothing {
        val resourceName = root.resources.getResourceName(resID)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public companion object {
        /**
         * Holds no per-call state, so one shared instance serves every inflation.
         */
        public val INFLATER: MyLocationMapBindingInflater = MyLocationMapBindingInflater()
    }
}
