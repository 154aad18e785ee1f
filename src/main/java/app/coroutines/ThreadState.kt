/*
 * Parallel arrays sized n, where values[i] belongs to elements[i].
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread-local values a coroutine context installed, with the elements that installed them,
 * filled in index order so they can be restored in reverse.
 */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any?>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<*>>(n)

    /**
     * The next free slot, which also counts how many entries are filled.
     */
    @JvmField
    var index = 0
}
