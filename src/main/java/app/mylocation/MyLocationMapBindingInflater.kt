package app.mylocation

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
        val root = inflater.inflate(2131558438, null, false)
        var resID = 2131361872
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = 2131361906
        val appCompatImageButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        // This lookup only confirms that the view exists; the result is not passed to the binding.
        resID = 2131361919
        ViewBindings.findChildViewById<ConstraintLayout>(root, resID)
            ?: missingView(root, resID)
        resID = 2131361982
        val materialButton = ViewBindings.findChildViewById<MaterialButton>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362171
        val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362191
        ViewBindings.findChildViewById<AppCompatImageView>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362196
        val appCompatTextView3 = ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        // The root must itself be a ConstraintLayout, or this throws ClassCastException. It is
        // passed twice, as the binding root and as a layout field.
        val layout = root as ConstraintLayout
        resID = 2131362206
        val mapView = ViewBindings.findChildViewById<MapView>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362279
        ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362280
        val appCompatImageButton2 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        resID = 2131362411
        val appCompatImageButton3 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        resID = 2131362452
        val materialButton2 = ViewBindings.findChildViewById<MaterialButton>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362554
        ViewBindings.findChildViewById<AppCompatTextView>(root, resID)
            ?: missingView(root, resID)
        resID = 2131362632
        val appCompatImageButton4 =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, resID)
                ?: missingView(root, resID)
        resID = 2131362633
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
