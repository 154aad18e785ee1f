/*
 * Small provider types: a component hands out an object through provide, and BoundComponent pairs
 * a provider with its registration key while forwarding each request to it. ApplicationComponent
 * always returns the Application it was built with.
 */
package app.components

import android.app.Application

/** Provides a component on request. */
interface ComponentProvider {
    fun provide(): Any?
}

/** A source of one component. */
interface ComponentSource {
    fun provide(): Any?
}

/** Marks an object that builds components. */
interface ComponentFactory

/** A module of components; nested modules name their parent. */
class ComponentModule(@JvmField val parent: Any?)

/** The scope of one module's components. */
class ModuleScope(@JvmField val module: ComponentModule)

/** The component that gives out the application. */
class ApplicationComponent(@JvmField val application: Application) : ComponentProvider {
    override fun provide(): Any? = application
}

/** A provider bound to the key it was registered under. */
class BoundComponent(@JvmField val provider: ComponentProvider, @JvmField val key: Any) : ComponentProvider {
    /**
     * The key plays no part in the result; every call goes straight to the wrapped provider.
     */
    override fun provide(): Any? = provider.provide()
}

/** Keys components are registered under. */
object ComponentKeys {
    @JvmField
    val DEFAULT: Any = "default"
}

/**
 * Guard for provider results that must not be null.
 */
object ComponentChecks {
    /** Returns value, or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
