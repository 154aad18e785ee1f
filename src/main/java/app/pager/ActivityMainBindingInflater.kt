package app.pager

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
        val root = layoutInflater.inflate(2131558437, null, false)
        // id of the view being looked up, reported if it is missing
        var missingViewId = 2131361920
        // Each lookup first stores its ID in missingViewId, so a null result leaves that ID set.
        // Example: if the first four views exist but the view with ID 2131362134 does not, that ID
        // is the one reported.
        val nativeAddview = ViewBindings.findChildViewById<View>(root, 2131361920)
        if (nativeAddview != null) {
            missingViewId = 2131362129
            val textView3 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362129)
            if (textView3 != null) {
                missingViewId = 2131362132
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131362132)
                if (linearLayout != null) {
                    missingViewId = 2131362133
                    val imageView5 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362133)
                    if (imageView5 != null) {
                        missingViewId = 2131362134
                        val textView4 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362134)
                        if (textView4 != null) {
                            // The inflated root itself must be a ConstraintLayout. If it is not,
                            // this cast throws ClassCastException rather than the missing-view
                            // error.
                            val constraintLayout = root as ConstraintLayout
                            missingViewId = 2131362251
                            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362251)
                            if (linearLayout2 != null) {
                                missingViewId = 2131362252
                                val imageView6 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362252)
                                if (imageView6 != null) {
                                    missingViewId = 2131362253
                                    val textView5 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362253)
                                    if (textView5 != null) {
                                        missingViewId = 2131362282
                                        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131362282)
                                        if (frameLayout != null) {
                                            missingViewId = 2131362296
                                            val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362296)
                                            if (linearLayout3 != null) {
                                                missingViewId = 2131362374
                                                val imageButton1 = ViewBindings.findChildViewById<AppCompatImageButton>(root, 2131362374)
                                                if (imageButton1 != null) {
                                                    missingViewId = 2131362406
                                                    val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362406)
                                                    if (linearLayout4 != null) {
                                                        missingViewId = 2131362412
                                                        val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362412)
                                                        if (linearLayout5 != null) {
                                                            missingViewId = 2131362448
                                                            val imageButton2 = ViewBindings.findChildViewById<AppCompatImageButton>(root, 2131362448)
                                                            if (imageButton2 != null) {
                                                                missingViewId = 2131362554
                                                                val textView6 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362554)
                                                                if (textView6 != null) {
                                                                    missingViewId = 2131362562
                                                                    val linearLayout6 = ViewBindings.findChildViewById<LinearLayout>(root, 2131362562)
                                                                    if (linearLayout6 != null) {
                                                                        missingViewId = 2131362595
                                                                        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(root, 2131362595)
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
