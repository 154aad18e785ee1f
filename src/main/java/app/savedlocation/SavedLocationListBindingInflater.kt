package app.savedlocation

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.ActivitySavedLocationListBinding

/**
 * Inflates the list layout without a parent and binds its required child views. If any of them is
 * missing, it throws.
 */
internal object SavedLocationListBindingInflater : Function1<LayoutInflater, ActivitySavedLocationListBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySavedLocationListBinding {
        // No parent is given, so the root is not attached here.
        val root = inflater.inflate(R.layout.activity_saved_location_list, null, false)
        // i holds the id of the view being looked up, reported if it is missing
        var i = R.id.back
        ViewBindings.findChildViewById<AppCompatImageButton>(root, i)?.let { back ->
            i = R.id.btnBack
            ViewBindings.findChildViewById<AppCompatImageButton>(root, i)?.let { createNewLocation ->
                i = R.id.emptyView
                ViewBindings.findChildViewById<LinearLayout>(root, i)?.let { emptyView ->
                    val rootLayout = root as ConstraintLayout
                    i = R.id.rvSavedLocations
                    ViewBindings.findChildViewById<RecyclerView>(root, i)?.let { rvSavedLocations ->
                        i = R.id.main_title
                        // This view must exist but is not passed to the binding. The
                        // ConstraintLayout root is passed twice.
                        ViewBindings.findChildViewById<AppCompatTextView>(root, i)?.let {
                            return ActivitySavedLocationListBinding(
                                rootLayout,
                                back,
                                createNewLocation,
                                emptyView,
                                rootLayout,
                                rvSavedLocations
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. i then holds that view's id, so the message
        // names the first missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(i))
    }
}
