/*
 * Lets callers drive any pager through one interface. unregisterListener takes no argument, so it
 * cannot pick which listener to remove.
 */
package bridge

/** A pager seen through one interface, whatever pager class it is. */
interface PagerBridge {
    val currentPosition: Int
    fun setCurrentPosition(index: Int)
    /**
     * The listener receives scroll progress through PageListener.onPageScrolled.
     */
    fun registerListener(listener: PageListener)
    fun hasItems(): Boolean
    fun unregisterListener()
    val count: Int
}

/** Told how far the pager has scrolled between two pages. */
interface PageListener {
    fun onPageScrolled(position: Int, positionOffset: Float)
}
