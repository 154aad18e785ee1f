/*
 * Two lookup-by-Class interfaces; ComponentSource adds no members of its own to get.
 */
package container

/** Looks up a registered component by its type. */
interface ComponentRegistry {
    fun get(type: Class<*>): Any?
}

/** The registry a component creator reads its dependencies from. */
interface ComponentSource : ComponentRegistry
