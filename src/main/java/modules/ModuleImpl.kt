package modules

import kotlin.reflect.KClass

/** The serializers a module holds, by base class: by subclass, by serial name, and default providers. */
class ModuleImpl(
    @JvmField val classSerializers: Map<KClass<*>, Map<KClass<*>, Any?>>,
    @JvmField val namedSerializers: Map<KClass<*>, Map<String, Any?>>,
    @JvmField val defaultSerializerProviders: Map<KClass<*>, Any?>,
    @JvmField val defaultDeserializerProviders: Map<KClass<*>, Any?>
)
