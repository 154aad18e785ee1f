/*
 * Relays ViewPager scroll position and fractional offset to the page listener.
 */
package app.pager2

import androidx.viewpager.widget.ViewPager
import bridge.PageListener

/** Forwards a ViewPager's scroll progress to a page listener. */
class ViewPagerPageListener(private val listener: PageListener) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener.onPageScrolled(position, positionOffset)
    }

    /**
     * This method and the state-change one below are required by the interface; both do nothing.
     */
    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
