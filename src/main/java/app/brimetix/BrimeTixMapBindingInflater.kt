package app.brimetix

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ActivityBrimeTixMapBinding
import com.google.android.material.button.MaterialButton
import com.mapbox.maps.MapView

/**
 * Inflates the address finder layout and looks up each required child view in turn. The first
 * lookup that returns null aborts the whole binding with an exception naming that view.
 */
internal class BrimeTixMapBindingInflater : (LayoutInflater) -> ActivityBrimeTixMapBinding {
    override fun invoke(p1: LayoutInflater): ActivityBrimeTixMapBinding {
        // The view is inflated with no parent and not attached, so the root comes back detached
        // and the caller has to attach it.
        val view: View = p1.inflate(2131558428, null, false)

        // Holds the ID of the view being looked up, reported if it is missing
        var id: Int = 2131361871
        // Each lookup runs only if every earlier one succeeded, so the nesting order decides which
        // missing view gets reported.
        val cl1: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
        if (cl1 != null) {

            id = 2131361872
            val tv1: AppCompatTextView? = ViewBindings.findChildViewById(
                view,
                id
            ) as AppCompatTextView?
            if (tv1 != null) {

                id = 2131361906
                val ib1: AppCompatImageButton? = ViewBindings.findChildViewById(
                    view,
                    id
                ) as AppCompatImageButton?
                if (ib1 != null) {

                    id = 2131361982
                    val mb1: MaterialButton? = ViewBindings.findChildViewById(
                        view,
                        id
                    ) as MaterialButton?
                    if (mb1 != null) {

                        id = 2131362152
                        val ib2: AppCompatImageButton? = ViewBindings.findChildViewById(
                            view,
                            id
                        ) as AppCompatImageButton?
                        if (ib2 != null) {

                            id = 2131362171
                            val tv2: AppCompatTextView? = ViewBindings.findChildViewById(
                                view,
                                id
                            ) as AppCompatTextView?
                            if (tv2 != null) {

                                id = 2131362191
                                val iv1: AppCompatImageView? = ViewBindings.findChildViewById(
                                    view,
                                    id
                                ) as AppCompatImageView?
                                if (iv1 != null) {

                                    id = 2131362196
                                    val tv3: AppCompatTextView? = ViewBindings.findChildViewById(
                                        view,
                                        id
                                    ) as AppCompatTextView?
                                    if (tv3 != null) {

                                        // The inflated top-level view itself is the root. The
                                        // layout's top-level element must be a ConstraintLayout,
                                        // or this cast throws.
                                        val root = view as ConstraintLayout

                                        id = 2131362206
                                        val mv1: MapView? = ViewBindings.findChildViewById(
                                            view,
                                            id
                                        ) as MapView?
                                        if (mv1 != null) {

                                            id = 2131362279
                                            val tv4: AppCompatTextView? = ViewBindings.findChildViewById(
                                                view,
                                                id
                                            ) as AppCompatTextView?
                                            if (tv4 != null) {

                                                id = 2131362280
                                                val ib3: AppCompatImageButton? = ViewBindings.findChildViewById(
                                                    view,
                                                    id
                                                ) as AppCompatImageButton?
                                                if (ib3 != null) {

                                                    id = 2131362411
                                                    val ib4: AppCompatImageButton? = ViewBindings.findChildViewById(
                                                        view,
                                                        id
                                                    ) as AppCompatImageButton?
                                                    if (ib4 != null) {

                                                        id = 2131362429
                                                        val tv5: AppCompatTextView? = ViewBindings.findChildViewById(
                                                            view,
                                                            id
                                                        ) as AppCompatTextView?
                                                        if (tv5 != null) {

                                                            id = 2131362430
                                                            val iv2: AppCompatImageView? = ViewBindings.findChildViewById(
                                                                view,
                                                                id
                                                            ) as AppCompatImageView?
                                                            if (iv2 != null) {

                                                                id = 2131362433
                                                                // This is the same ID that BrimeTixCallback
                                                                // passes to add(), so the SearchFragment is hosted
                                                                // in this FrameLayout.
                                                                val fl1: FrameLayout? = ViewBindings.findChildViewById(
                                                                    view,
                                                                    id
                                                                ) as FrameLayout?
                                                                if (fl1 != null) {

                                                                    id = 2131362452
                                                                    val mb2: MaterialButton? = ViewBindings.findChildViewById(
                                                                        view,
                                                                        id
                                                                    ) as MaterialButton?
                                                                    if (mb2 != null) {

                                                                        id = 2131362554
                                                                        val tv6: AppCompatTextView? = ViewBindings.findChildViewById(
                                                                            view,
                                                                            id
                                                                        ) as AppCompatTextView?
                                                                        if (tv6 != null) {

                                                                            id = 2131362606
                                                                            val iv3: AppCompatImageView? = ViewBindings.findChildViewById(
                                                                                view,
                                                                                id
                                                                            ) as AppCompatImageView?
                                                                            if (iv3 != null) {

                                                                                // Arguments are positional and must follow the
                                                                                // binding constructor's parameter order. root fills
                                                                                // both the root slot and a second ConstraintLayout
                                                                                // slot.
                                                                                return ActivityBrimeTixMapBinding(
                                                                                    root,
                                                                                    tv1,
                                                                                    ib1,
                                                                                    mb1,
                                                                                    ib2,
                                                                                    tv2,
                                                                                    tv3,
                                                                                    root,
                                                                                    mv1,
                                                                                    ib3,
                                                                                    ib4,
                                                                                    tv5,
                                                                                    fl1,
                                                                                    mb2,
                                                                                    iv3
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
        }

        // This is reached only after a lookup returned null. getResourceName throws
        // Resources.NotFoundException if the ID is unknown to the resources.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
         /**
          * The inflater holds no state, so one shared instance serves every caller.
          */
         val INSTANCE = BrimeTixMapBindingInflater()
    }
}
