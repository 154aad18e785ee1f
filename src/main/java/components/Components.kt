/*
 * Declares the component contracts: creators read from a ComponentSource, and resolvers produce
 * instances from a ComponentRegistry.
 */
package components

import container.ComponentRegistry
import container.ComponentSource

/** Builds a component from the dependencies a source provides. */
interface ComponentCreator {
    fun createComponent(componentContainer: ComponentSource): Any?
}

/** Produces a component's instance from a registry. */
interface ComponentResolver {
    fun resolveComponent(registry: ComponentRegistry): Any
}

/** A registered component: the resolver that produces its instance. */
class ComponentEntry(@JvmField val resolver: ComponentResolver)

/** Told when background work fails. */
interface FailureListener {
    fun onFailure(exc: Exception)
}

/** A value computed on the first get() and kept from then on. */
class LazyValue(private val supplier: () -> Any?) {
    /**
     * The default lazy is synchronized, so the supplier runs at most once across threads. A
     * supplier that throws is tried again on the next get().
     */
    private val value by lazy(supplier)

    fun get(): Any? = value
}
