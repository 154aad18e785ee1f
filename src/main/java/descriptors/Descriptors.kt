/*
 * Describes types for kotlinx.serialization. DescriptorImpl adds type parameters to a
 * SerialDescriptor. ContextualDescriptor delegates every member to another descriptor except its
 * name and its identity.
 */
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor of a serializable type. */
typealias TypeDescriptor = SerialDescriptor

/** A descriptor built from its elements, with the descriptors of its type parameters. */
@OptIn(SealedSerializationApi::class)
interface DescriptorImpl : SerialDescriptor {
    val typeParameters: Array<SerialDescriptor>
}

/** A descriptor tied to the class it describes; the class is part of its name and identity. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class ContextualDescriptor(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    /**
     * For example, an original named "kotlin.Any" with kClass String gives "kotlin.Any<String>".
     */
    override val serialName = "${original.serialName}<${kClass.simpleName}>"

    /**
     * Equality needs the same original and the same class; the name follows from these two, so it
     * is left out.
     */
    override fun equals(other: Any?) = other is ContextualDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode() = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $original)"
}
