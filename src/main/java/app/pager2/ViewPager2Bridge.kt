/*
 * Adapts a ViewPager2 to the PagerBridge interface, reading and setting the page and item count
 * through the pager and its adapter; a pager without an adapter counts as having zero items.
 */
package app.pager2

import androidx.viewpager2.widget.ViewPager2
import bridge.PageListener
import bridge.PagerBridge

class ViewPager2Bridge(@JvmField val pager: ViewPager2) : PagerBridge {
    override val currentPosition: Int
        get() = pager.currentItem

    override fun setCurrentPosition(index: Int) {
        pager.setCurrentItem(index, true)
    }

    @JvmField
    var listener: ViewPager2PageCallback? = null
    /**
     * The wrapper is stored so unregisterListener can later remove that same callback object.
     */
    override fun registerListener(listener: PageListener) = ViewPager2PageCallback(listener).let {
        this.listener = it
        pager.registerOnPageChangeCallback(it)
    }

    override fun hasItems() = (pager.adapter?.itemCount ?: 0) > 0

    override fun unregisterListener() {
        listener?.let {
            pager.unregisterOnPageChangeCallback(it)
        }
    }

    override val count: Int
        get() = pager.adapter?.itemCount ?: 0
}
