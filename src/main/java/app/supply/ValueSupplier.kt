/*
 * A single get() method whose untyped result may be null.
 */
package app.supply

/** Supplies a value on request. */
interface ValueSupplier {
    fun get(): Any?
}
