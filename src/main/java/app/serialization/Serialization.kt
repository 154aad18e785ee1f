/*
 * Puts the two ways of registering a contextual serializer behind one invoke call. A lookup always
 * passes the type-argument serializers and never needs to know which kind it holds.
 */
package app.serialization

import kotlinx.serialization.KSerializer

/** Supplies a contextual serializer; type-argument serializers are passed to it when it has any. */
sealed class ContextualProvider {
    abstract fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}

/** A contextual serializer that takes no type arguments. */
class ArglessProvider(@JvmField val serializer: KSerializer<*>) : ContextualProvider() {
    /**
     * Ignores the list, so the same serializer is returned for any type arguments, or for none.
     */
    override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer
}

/** A contextual serializer built from the serializers of its type arguments. */
class TypeArgumentsProvider(@JvmField val provider: (List<KSerializer<*>>) -> KSerializer<*>) : ContextualProvider() {
    /**
     * Passes the list through unchanged; its size and order must match what the lambda expects.
     */
    override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = provider(typeArgumentsSerializers)
}
