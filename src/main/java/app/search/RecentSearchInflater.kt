/*
 * Inflates the recent search layout and builds its view binding, serving as the binding factory
 * that SearchFragment hands to BaseFragment. The layout is inflated without attaching and is added
 * to the parent by hand only when asked. Each required child view is then looked up in a fixed
 * order, and the first one that cannot be found ends the lookup. That view is reported by resource
 * name in a NullPointerException. The binding is built around the root ConstraintLayout only when
 * every lookup succeeds.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.RecentSearchFragmentBinding

object RecentSearchInflater : (LayoutInflater, ViewGroup?, Boolean) -> RecentSearchFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RecentSearchFragmentBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, so the
        // result can be searched and cast below.
        val root = inflater.inflate(R.layout.recent_search_fragment, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws before any view
            // is looked up.
            parent!!.addView(root)
        }
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.search_back
        // Required views are checked in a fixed order. The first missing one leaves its id in missingId
        // for the error below.
        val searchBack: AppCompatImageButton? = ViewBindings.findChildViewById(root, missingId)

        // Each nested branch runs only if the previous view was found, so a missing view skips
        // every lookup after it.
        if (searchBack != null) {
            missingId = R.id.clear_search
            val clearSearch: AppCompatImageView? = ViewBindings.findChildViewById(root, missingId)

            if (clearSearch != null) {
                missingId = R.id.clear_all
                val clearAll: AppCompatTextView? = ViewBindings.findChildViewById(root, missingId)
                if (clearAll != null) {

                    missingId = R.id.rv_geocode_locations
                    val rvGeocodeLocations: RecyclerView? = ViewBindings.findChildViewById(root, missingId)

                    if (rvGeocodeLocations != null) {
                        missingId = R.id.tv_header
                        val tvHeader: AppCompatTextView? = ViewBindings.findChildViewById(root, missingId)

                        if (tvHeader != null) {
                            missingId = R.id.recent_recycler
                            val recentRecycler: RecyclerView? =
                                ViewBindings.findChildViewById(root, missingId)

                            if (recentRecycler != null) {
                                missingId = R.id.tv_recent
                                val tvRecent: AppCompatTextView? = ViewBindings.findChildViewById(root, missingId)

                                if (tvRecent != null) {
                                    missingId = R.id.search_icon
                                    val searchIcon: AppCompatImageView? =
                                        ViewBindings.findChildViewById(root, missingId)

                                    if (searchIcon != null) {
                                        missingId = R.id.et_search
                                        val etSearch: AppCompatEditText? = ViewBindings.findChildViewById(root, missingId)

                                        if (etSearch != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose top view is another type fails here with a
                                            // ClassCastException.
                                            return RecentSearchFragmentBinding(
                                                root as ConstraintLayout,
                                                searchBack, clearSearch, clearAll, rvGeocodeLocations, recentRecycler,
                                                tvRecent, etSearch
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

        // Reached only after a lookup returned null. For example, a layout without clear_all
        // leaves that id in missingId, and its full resource name ends up in the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
