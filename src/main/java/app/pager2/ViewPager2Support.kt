/*
 * Plugs ViewPager2 into the attachable framework. It casts the untyped attachable to ViewPager2 to
 * read its adapter and build a ViewPager2Bridge, and it forwards adapter data changes to a
 * DataListener; another widget type fails the cast with ClassCastException.
 */
package app.pager2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import attachment.AttachableSupport
import bridge.PagerBridge
import listeners.DataListener

class ViewPager2Support : AttachableSupport<ViewPager2>() {

    override fun createBridge(attachable: Any, adapter: Any): PagerBridge {
        return ViewPager2Bridge(attachable as ViewPager2)
    }

    override fun getAdapter(attachable: Any): Any? {
        return (attachable as ViewPager2).adapter
    }

    override fun registerObserver(attachable: Any, adapter: Any, listener: DataListener) {
        (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(AdapterDataObserver(listener))
    }
}
