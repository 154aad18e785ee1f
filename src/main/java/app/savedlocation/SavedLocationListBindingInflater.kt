/*
 * Inflates the saved-location list layout and builds its binding by hand. It looks up five
 * required child views in a fixed order and throws with the resource name of the first one that is
 * absent.
 */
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

internal object SavedLocationListBindingInflater : Function1<LayoutInflater, ActivitySavedLocationListBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySavedLocationListBinding {
        // With no parent and attachToRoot false, the view comes back detached, so the caller has
        // to attach it itself.
        val root = inflater.inflate(R.layout.activity_saved_location_list, null, false)
        // missingId holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.back
        ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)?.let { back ->
            missingId = R.id.btnBack
            // The view with id btnBack goes into the binding's second constructor slot.
            ViewBindings.findChildViewById<AppCompatImageButton>(root, missingId)?.let { createNewLocation ->
                missingId = R.id.emptyView
                ViewBindings.findChildViewById<LinearLayout>(root, missingId)?.let { emptyView ->
                    val rootLayout = root as ConstraintLayout
                    missingId = R.id.rvSavedLocations
                    ViewBindings.findChildViewById<RecyclerView>(root, missingId)?.let { rvSavedLocations ->
                        missingId = R.id.main_title
                        // main_title has to be present before the binding is built, even though
                        // the lookup is the last step.
                        ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)?.let {
                            // The same root layout fills both the first and the fifth constructor
                            // slots.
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
        // Reached only when a lookup returns null. missingId then holds that view's id, so the message
        // names the first missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
