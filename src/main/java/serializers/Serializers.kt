package serializers

/** Reads a value of some type. */
typealias Deserializer = kotlinx.serialization.DeserializationStrategy<*>

/** Writes a value of some type. */
typealias Serializer = kotlinx.serialization.SerializationStrategy<*>

/** Reads and writes a value of some type. */
typealias TypeSerializer = kotlinx.serialization.KSerializer<*>

/** The serializer of a polymorphic base class. */
typealias PolymorphicSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>
