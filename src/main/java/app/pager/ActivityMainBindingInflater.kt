package app.pager

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityMainBinding

/**
 * Builds ActivityMainBinding by looking up each required child view by ID in a fixed order. The
 * first view not found aborts the build, and the error names that view's resource.
 */
object ActivityMainBindingInflater : kotlin.jvm.functions.Function1<LayoutInflater, ActivityMainBinding> {

    override fun invoke(layoutInflater: LayoutInflater): ActivityMainBinding {
        // Inflated with no parent and attachToParent false, so root is returned detached and the
        // caller must set it as content.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        // id of the view being looked up, reported if it is missing
        var missingViewId = R.id.main_banner
        // Each lookup first stores its ID in missingViewId, so a null result leaves that ID set.
        // Example: if the first four views exist but the view R.id.main_tab_free_text does not, that
        // ID is the one reported.
        val nativeAddview = ViewBindings.findChildViewById<View>(root, R.id.main_banner)
        if (nativeAddview != null) {
            missingViewId = R.id.main_directions_label
            val textView3 = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_directions_label)
            if (textView3 != null) {
                missingViewId = R.id.main_tab_free
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_tab_free)
                if (linearLayout != null) {
                    missingViewId = R.id.main_tab_free_icon
                    val imageView5 = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.main_tab_free_icon)
                    if (imageView5 != null) {
                        missingViewId = R.id.main_tab_free_text
                        val textView4 = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_tab_free_text)
                        if (textView4 != null) {
                            // The inflated root itself must be a ConstraintLayout. If it is not,
                            // this cast throws ClassCastException rather than the missing-view
                            // error.
                            val constraintLayout = root as ConstraintLayout
                            missingViewId = R.id.main_tab_premium
                            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_tab_premium)
                            if (linearLayout2 != null) {
                                missingViewId = R.id.main_tab_premium_icon
                                val imageView6 = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.main_tab_premium_icon)
                                if (imageView6 != null) {
                                    missingViewId = R.id.main_tab_premium_text
                                    val textView5 = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_tab_premium_text)
                                    if (textView5 != null) {
                                        missingViewId = R.id.main_native_ad
                                        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.main_native_ad)
                                        if (frameLayout != null) {
                                            missingViewId = R.id.main_satellite
                                            val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_satellite)
                                            if (linearLayout3 != null) {
                                                missingViewId = R.id.main_directions
                                                val imageButton1 = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.main_directions)
                                                if (imageButton1 != null) {
                                                    missingViewId = R.id.main_map
                                                    val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_map)
                                                    if (linearLayout4 != null) {
                                                        missingViewId = R.id.main_places
                                                        val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_places)
                                                        if (linearLayout5 != null) {
                                                            missingViewId = R.id.main_setting
                                                            val imageButton2 = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.main_setting)
                                                            if (imageButton2 != null) {
                                                                missingViewId = R.id.main_title
                                                                val textView6 = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_title)
                                                                if (textView6 != null) {
                                                                    missingViewId = R.id.main_top_menu
                                                                    val linearLayout6 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_top_menu)
                                                                    if (linearLayout6 != null) {
                                                                        missingViewId = R.id.main_pager
                                                                        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(root, R.id.main_pager)
                                                                        if (viewPager2 != null) {
                                                                            // Argument order must match the ActivityMainBinding
                                                                            // constructor. constraintLayout fills both the first
                                                                            // and the sixth parameters.
                                                                            return ActivityMainBinding(
                                                                                constraintLayout,
                                                                                nativeAddview,
                                                                                linearLayout,
                                                                                imageView5,
                                                                                textView4,
                                                                                constraintLayout,
                                                                                linearLayout2,
                                                                                imageView6,
                                                                                textView5,
                                                                                frameLayout,
                                                                                linearLayout3,
                                                                                imageButton1,
                                                                                linearLayout4,
                                                                                linearLayout5,
                                                                                imageButton2,
                                                                                linearLayout6,
                                                                                viewPager2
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
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the integer
        // ID into its resource name for the message, and it throws Resources.NotFoundException if
        // the ID is unknown.
        val missingId = root.resources.getResourceName(missingViewId)
        // The NullPointerException here reports a layout that lacks a required view, not a null
        // dereference in this code.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
