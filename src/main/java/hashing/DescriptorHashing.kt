/*
 * Combines the descriptor's parts with the usual 31-times pattern, so equal names, parameters and
 * element lists give equal hashes.
 */
package hashing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorHashing {
    /** A descriptor's hash from its name, type parameters, element names and element kinds. */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        // Elements are read by index from 0 up to elementsCount, so a descriptor with no elements
        // adds the hashes of empty lists.
        val elements = (0 until descriptor.elementsCount).map { descriptor.getElementDescriptor(it) }
        result = 31 * result + elements.map { it.serialName }.hashCode()
        result = 31 * result + elements.map { it.kind }.hashCode()
        return result
    }
}
