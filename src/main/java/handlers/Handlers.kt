/*
 * Source is a marker with no members; SourceHandler takes one Source on each call.
 */
package handlers

/** Something a handler is given to deal with. */
interface Source

/** Handles one source. */
interface SourceHandler {
    fun handle(source: Source)
}
