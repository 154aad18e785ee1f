/*
 * Read-only list over an enum entries array. contains and indexOf run in constant time because
 * they check only the slot at the element's ordinal instead of scanning.
 */
package app.enumlist

import app.util.Preconditions
import java.io.Serializable

internal class EnumEntriesList(private val entries: Array<Enum<*>>) :
    AbstractList<Enum<*>>(),
    EnumEntryCollection,
    Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): Enum<*> {
        // Throws if the index is out of range
        Preconditions.checkElementIndex(index, size)
        return entries[index]
    }

    override fun contains(element: Enum<*>): Boolean {
        val ord = element.ordinal
        // The equality check rejects a constant of another enum type whose ordinal happens to be
        // in range.
        return (ord in entries.indices && entries[ord] == element)
    }

    override fun indexOf(element: Enum<*>): Int {
        val ord = element.ordinal
        return if (ord in entries.indices && entries[ord] == element) ord else -1
    }

    /**
     * Enum constants are distinct, so the first index is also the last.
     */
    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}
