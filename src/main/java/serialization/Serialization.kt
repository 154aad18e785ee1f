package serialization

/** The serializer of values whose class is known only at run time, under a base class. */
typealias PolymorphicTypeSerializer = kotlinx.serialization.PolymorphicSerializer<*>
