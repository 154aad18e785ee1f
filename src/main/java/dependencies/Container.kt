/*
 * A single lookup by Class, with the same shape as ComponentRegistry's get.
 */
package dependencies

/** The dependencies a factory may draw on, by type. */
interface Container {
    fun get(type: Class<*>): Any?
}
