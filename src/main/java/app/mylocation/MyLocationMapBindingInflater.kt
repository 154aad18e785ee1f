/*
 * Inflates the my-location map layout without a parent and builds a MapControlsBinding from its
 * child views. Each required ID is looked up in turn, and the first one that is absent makes
 * missingView throw a NullPointerException naming that resource, so the binding fails at creation
 * instead of at first use. Some views, such as controlsPanel, locationIcon, coordinatesLabel and
 * main_title, are checked for presence but not kept. The root must be a ConstraintLayout and fills
 * two constructor slots. One shared instance is exposed through the companion object.
 */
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

public class MyLocationMapBindingInflater : Function1<LayoutInflater, MapControlsBinding> {
    public override fun invoke(inflater: LayoutInflater): MapControlsBinding {
        // Because the parent is null and attachToRoot is false, the root's layout_ attributes are
        // not resolved during inflation.
        val root = inflater.inflate(R.layout.activity_my_location_map, null, false)
        // missingId is reassigned before every lookup, so the throw helper always reports the ID
        // that has just failed.
        var missingId = R.id.addressText
        val addressText = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.btnBack
        val backButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)
                ?: missingView(root, missingId)
        missingId = R.id.controlsPanel
        ViewBindings.findChildViewById<ConstraintLayout>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.shareButton
        val shareButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.latitudeText
        val latitudeText = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.locationIcon
        ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.longitudeText
        val longitudeText = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            ?: missingView(root, missingId)
        // The cast sits between lookups, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        val rootLayout = root as ConstraintLayout
        missingId = R.id.mapView
        val mapView = ViewBindings.findChildViewById<MapView>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.coordinatesLabel
        ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.mapZoomIn
        val zoomInButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)
                ?: missingView(root, missingId)
        missingId = R.id.mapZoomOut
        val mapStyleButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)
                ?: missingView(root, missingId)
        missingId = R.id.copyButton
        val copyButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.main_title
        ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            ?: missingView(root, missingId)
        missingId = R.id.txtVoice
        val myLocationButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)
                ?: missingView(root, missingId)
        missingId = R.id.voiceZoom
        val zoomOutButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)
                ?: missingView(root, missingId)
        // The arguments follow the binding's constructor order, and rootLayout is passed for both
        // the first and the seventh slot.
        return MapControlsBinding(
            rootLayout, addressText, backButton, shareButton, latitudeText,
            longitudeText, rootLayout, mapView, zoomInButton, mapStyleButton,
            copyButton, myLocationButton, zoomOutButton,
        )
    }

    /**
     * The return type is Nothing, so the helper can sit on the right of ?: and each lookup keeps a
     * non-null type.
     */
    private fun missingView(root: View, missingId: Int): Nothing {
        // getResourceName throws Resources.NotFoundException if the ID is unknown, and that
        // exception would replace the intended message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public companion object {
        /**
         * The class holds no state, so this single instance can be shared by all callers.
         */
        public val INFLATER: MyLocationMapBindingInflater = MyLocationMapBindingInflater()
    }
}
