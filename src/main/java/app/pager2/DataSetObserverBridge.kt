/*
 * Relays a PagerAdapter's onChanged to the listener; onInvalidated keeps DataSetObserver's
 * default.
 */
package app.pager2

import android.database.DataSetObserver
import listeners.DataListener

/** Reports a PagerAdapter's data-set changes to a data listener. */
class DataSetObserverBridge(private val listener: DataListener) : DataSetObserver() {
    override fun onChanged() = listener.onChanged()
}
