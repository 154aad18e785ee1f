/*
 * Plugs a classic ViewPager into the attachable framework by casting the untyped attachable and
 * adapter to ViewPager and PagerAdapter. It creates a ViewPagerBridge and forwards data set
 * changes to a DataListener through a DataSetObserverBridge.
 */
package app.pager2

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import attachment.AttachableSupport
import bridge.PagerBridge
import listeners.DataListener

class ViewPagerSupport : AttachableSupport<ViewPager>() {

    override fun createBridge(attachable: Any, adapter: Any): PagerBridge {
        return ViewPagerBridge(attachable as ViewPager)
    }

    override fun getAdapter(attachable: Any): Any? {
        return (attachable as ViewPager).adapter
    }

    override fun registerObserver(attachable: Any, adapter: Any, listener: DataListener) {
        (adapter as PagerAdapter).registerDataSetObserver(DataSetObserverBridge(listener))
    }
}
