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
 * Builds the binding by finding every required child view. If any one is missing, it throws
 * instead of returning a partial binding.
 */
object ActivityTrafficMapInflater:(LayoutInflater)->ActivityTrafficMapBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityTrafficMapBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_traffic_map,null,false)
        // id of the view currently looked up, reported when it is missing
        var id = 2131361872
        // Each failed lookup leaves this block early, with id still holding the missing view's id.
        // Set id before each lookup so that the error names the right view.
        run {
            val addressText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = 2131361906
            val imageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = 2131361907
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = 2131362121
            val firstView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = 2131362122
            // This view is only checked for presence. It is not passed to the binding.
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = 2131362187
            val includedView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            // The included layout gets its own nested binding.
            val includedBinding = AdLoadingBinding.bind(includedView)
            // The root is passed twice: once as the binding root and once as a field.
            val rootLayout = rootView as ConstraintLayout
            id = R.id.mapView
            val mapView = ViewBindings.findChildViewById<MapView>(rootView, id) ?: return@run
            id = 2131362280
            val secondImageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = 2131362305
            val secondView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = 2131362306
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = 2131362430
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.search_frg
            val searchFrg = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = 2131362465
            val thirdView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = 2131362466
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = 2131362467
            val fourthView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = 2131362468
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = 2131362554
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = 2131362563
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = 2131362584
            val thirdImageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = 2131362606
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = 2131362632
            val fourthImageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            id = 2131362633
            val fifthImageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id) ?: return@run
            // The arguments must stay in the same order as the binding's constructor parameters.
            val titleLogo = ActivityTrafficMapBinding(rootLayout, addressText, imageButton, frameLayout, firstView, includedBinding, rootLayout, mapView, secondImageButton, secondView, searchFrg, thirdView, fourthView, thirdImageButton, imageView, fourthImageButton, fifthImageButton)
            return titleLogo
        }
        // Reached only when a lookup failed. The id is turned into its resource name for the
        // message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
