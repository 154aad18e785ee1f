/*
 * Inflates the traffic map layout and builds its binding from child views found by id in a fixed
 * order. Before each lookup, the shared id variable is set to the id about to be tried. A null
 * lookup leaves the run block early, and the code after the block turns that id into the error
 * message. The binding is built and returned only when every lookup succeeds.
 */
package trafficmap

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
import app.databinding.ActivityTrafficMapBinding
import app.databinding.AdLoadingBinding

/**
 * Because the object is a function from LayoutInflater to the binding, it can be passed wherever
 * such a factory is expected and called as ActivityTrafficMapInflater(inflater).
 */
object ActivityTrafficMapInflater:(LayoutInflater)->ActivityTrafficMapBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityTrafficMapBinding {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container and attaching it is left to the caller.
        val rootView = layoutInflater.inflate(R.layout.activity_traffic_map,null,false)
        // id of the view currently looked up, reported when it is missing
        var id = R.id.addressText
        // run is inline, so the return at the end of this block leaves invoke itself, while each
        // return@run only leaves the block and falls through to the throw.
        run {
            val addressText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.btnBack
            val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = R.id.btnFeedback
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.legendLow
            val legendLow = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.legendLowText
            // The found view is not kept, but a null here still aborts inflation, so the layout
            // must contain this view; the same holds for the other unassigned lookups below.
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.feedbackDialog
            val adLoadingView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val adLoadingLayout = AdLoadingBinding.bind(adLoadingView)
            // Unlike the lookups, this cast throws ClassCastException instead of the missing-view
            // error if the layout root is not a ConstraintLayout.
            val rootLayout = rootView as ConstraintLayout
            id = R.id.mapView
            val mapView = ViewBindings.findChildViewById<MapView>(rootView, id) ?: return@run
            id = R.id.mapZoomIn
            val zoomInButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = R.id.legendModerate
            val legendModerate = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.legendModerateText
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.ratingBottom
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.search_frg
            val searchFrg = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.legendHeavy
            val legendHeavy = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.legendHeavyText
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.legendSevere
            val legendSevere = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.legendSevereText
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.main_title
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.legendPanel
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.btnZoomOut
            val zoomOutButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = R.id.txtMap
            val trafficButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.txtVoice
            val voiceButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = R.id.voiceZoom
            val myLocationButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            return ActivityTrafficMapBinding(rootLayout, addressText, backButton, adContainer, legendLow, adLoadingLayout, rootLayout, mapView, zoomInButton, legendModerate, searchFrg, legendHeavy, legendSevere, zoomOutButton, trafficButton, voiceButton, myLocationButton)
        }
        // id still holds the last id tried: if btnBack is absent, id is R.id.btnBack and the
        // message names that resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
