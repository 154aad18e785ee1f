/*
 * Declares a no-argument instance source and an implementation that returns one stored value.
 */
package app.factory

/** Creates instances on request. */
interface InstanceFactory {
    fun get(): Any?
}

/** A factory that always gives the one instance it holds. */
class ContextInstanceFactory(@JvmField val instance: Any?) : InstanceFactory {
    override fun get(): Any? = instance
}
