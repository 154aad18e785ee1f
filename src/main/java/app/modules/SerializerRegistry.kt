/*
 * Keeps the serializer tables that a module is built from, in five maps keyed by KClass. The
 * register methods only add entries, and each one except the subclass table goes through put,
 * which refuses a conflicting duplicate. Polymorphic entries are filed twice under the base class:
 * once by serial name and once by concrete class, so lookups work from either a decoded name or a
 * runtime class.
 */
package app.modules

import app.serialization.ContextualProvider
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Collects the serializers of a serializers module: contextual ones by class, polymorphic ones by
 * base class (by subclass and by serial name) and the default providers. A second, different entry
 * for the same key is refused unless overwriting is allowed.
 */
class SerializerRegistry {
    @JvmField val classSerializers = HashMap<KClass<*>, ContextualProvider>()
    @JvmField val polymorphicSerializers = HashMap<KClass<*>, MutableMap<KClass<*>, KSerializer<*>>>()
    @JvmField val namedSerializers = HashMap<KClass<*>, MutableMap<String, KSerializer<*>>>()
    @JvmField val defaultSerializerProviders = HashMap<KClass<*>, Any>()
    @JvmField val defaultDeserializerProviders = HashMap<KClass<*>, Any>()

    fun <T : Any> registerSerializer(forClass: KClass<T>, provider: ContextualProvider, allowOverwrite: Boolean) {
        put(classSerializers, forClass, provider, allowOverwrite)
    }

    fun <Base : Any, Sub : Base> registerPolymorphicSerializer(
        baseClass: KClass<Base>,
        concreteClass: KClass<Sub>,
        concreteSerializer: KSerializer<Sub>,
        allowOverwrite: Boolean
    ) {
        // The serial-name entry is checked first. If put throws, the subclass map below is never
        // touched, so a rejected registration leaves both tables unchanged.
        put(namedSerializers.getOrPut(baseClass, ::HashMap), concreteSerializer.descriptor.serialName, concreteSerializer, allowOverwrite)
        // This is a plain assignment with no duplicate check, so registering the same subclass
        // again with a different serializer silently replaces it here.
        polymorphicSerializers.getOrPut(baseClass, ::HashMap)[concreteClass] = concreteSerializer
    }

    fun <Base : Any> registerDefaultPolymorphicSerializer(
        baseClass: KClass<Base>,
        provider: (value: Base) -> SerializationStrategy<Base>?,
        allowOverwrite: Boolean
    ) {
        put(defaultSerializerProviders, baseClass, provider, allowOverwrite)
    }

    fun <Base : Any> registerDefaultPolymorphicDeserializer(
        baseClass: KClass<Base>,
        provider: (className: String?) -> DeserializationStrategy<Base>?,
        allowOverwrite: Boolean
    ) {
        put(defaultDeserializerProviders, baseClass, provider, allowOverwrite)
    }

    private fun <K, V : Any> put(map: MutableMap<K, V>, key: K, value: V, allowOverwrite: Boolean) {
        val previous = map[key]
        // An equal value counts as no conflict. Registering the same provider twice passes, while
        // a different provider for the same key with allowOverwrite false fails with
        // IllegalArgumentException from require.
        require(allowOverwrite || previous == null || previous == value) { "A serializer for $key is already registered in this module" }
        map[key] = value
    }
}
