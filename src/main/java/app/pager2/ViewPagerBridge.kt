/*
 * Adapts a classic ViewPager to PagerBridge the same way as the ViewPager2 bridge: page changes
 * are smooth-scrolled, and counts come from the PagerAdapter and read as zero when there is none.
 */
package app.pager2

import androidx.viewpager.widget.ViewPager
import bridge.PageListener
import bridge.PagerBridge

class ViewPagerBridge(@JvmField val pager: ViewPager) : PagerBridge {
    override val currentPosition: Int
        get() = pager.currentItem

    override fun setCurrentPosition(index: Int) {
        pager.setCurrentItem(index, true)
    }

    @JvmField
    var listener: ViewPagerPageListener? = null
    /**
     * Keeping the wrapper lets unregisterListener remove that exact listener; if none was ever
     * registered, unregistering does nothing.
     */
    override fun registerListener(listener: PageListener) = ViewPagerPageListener(listener).let {
        this.listener = it
        pager.addOnPageChangeListener(it)
    }

    override fun hasItems() = (pager.adapter?.count ?: 0) > 0

    override fun unregisterListener() {
        listener?.let { pager.removeOnPageChangeListener(it) }
    }

    override val count: Int
        get() = pager.adapter?.count ?: 0
}
