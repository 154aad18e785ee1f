/*
 * Defines an instance provider and a caching wrapper around one.
 */
package app.inject

/** Provides an instance on request. */
interface InstanceProvider {
    fun get(): Any?
}

/** Asks its delegate once and gives the same instance from then on. */
class CachedProvider(private val delegate: InstanceProvider) : InstanceProvider {
    /**
     * lazy is synchronized by default, so the delegate runs once even across threads; a null
     * result is cached too.
     */
    private val instance by lazy { delegate.get() }

    override fun get(): Any? = instance
}
