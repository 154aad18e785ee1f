/*
 * Declared as a fun interface, so a Kotlin lambda can implement it.
 */
package listeners

/** Told that a pager adapter's data changed. */
fun interface DataListener {
    fun onChanged()
}
