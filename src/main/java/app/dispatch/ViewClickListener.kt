/*
 * Dispatches a click to one of three handlers by code, using the objects fixed at construction;
 * onClick never reads the view it is passed.
 */
package app.dispatch

import android.view.View
import app.dalletro.FamousPlaceViewHolder
import nearbyplaces.PlaceViewHolder

/**
 * One click listener for several owners; code picks the body.
 * 5 (setClickCallback): first is the view, second the block, called with that view.
 * 1: first is a famous-place row holder, second its model, handed to the holder's callback.
 * 2: first is a nearby-category row holder, second its model, handed to the holder's callback.
 */
class ViewClickListener(private val code: Int, private val first: Any, private val second: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            // bindingAdapterPosition is read at click time, so it gives the row's current
            // position.
            1 -> (first as FamousPlaceViewHolder).run { onPlaceClick(second, bindingAdapterPosition) }
            2 -> (first as PlaceViewHolder).run { selectCategory(second, bindingAdapterPosition) }
            else -> {
                // second must be a function of one View, or the call fails with
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (second as (View) -> Any?).invoke(first as View)
            }
        }
    }
}
