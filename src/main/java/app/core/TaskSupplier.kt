/*
 * Single-method fun interface, so a Kotlin lambda can stand in for it.
 */
package app.core

/** Supplies the task that a continuation hands on. */
fun interface TaskSupplier {
    fun call(): Any?
}
