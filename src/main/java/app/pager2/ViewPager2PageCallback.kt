/*
 * Relays ViewPager2 scroll position and fractional offset to the listener; the pixel offset is
 * dropped, and selection and state changes are not overridden.
 */
package app.pager2

import androidx.viewpager2.widget.ViewPager2
import bridge.PageListener

/** Forwards a ViewPager2's scroll progress to a page listener. */
class ViewPager2PageCallback(private val listener: PageListener) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener.onPageScrolled(position, positionOffset)
    }
}
