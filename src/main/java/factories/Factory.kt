/*
 * One creation method, which takes a Container and may return null.
 */
package factories

import dependencies.Container

/** Creates an instance from a container of dependencies. */
interface Factory {
    fun create(container: Container): Any?
}
