/*
 * Collapses every RecyclerView adapter notification into one listener onChanged call, dropping the
 * positions and counts.
 */
package app.pager2

import androidx.recyclerview.widget.RecyclerView
import listeners.DataListener

/** Reports every change of a RecyclerView adapter's data to a data listener. */
class AdapterDataObserver(private val listener: DataListener) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = listener.onChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = listener.onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = listener.onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = listener.onChanged()

    /**
     * A pure move is also reported as onChanged, so the listener cannot tell a reorder from an
     * edit.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = listener.onChanged()
}
