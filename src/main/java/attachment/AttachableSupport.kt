/*
 * Each subclass serves one pager type and casts the untyped attachable and adapter to its own
 * classes.
 */
package attachment

import bridge.PagerBridge
import listeners.DataListener

/** Adapts one pager class (T) and its adapter to a PagerBridge and to data-change callbacks. */
abstract class AttachableSupport<T> {
    abstract fun createBridge(attachable: Any, adapter: Any): PagerBridge
    abstract fun getAdapter(attachable: Any): Any?
    abstract fun registerObserver(attachable: Any, adapter: Any, listener: DataListener)
}
