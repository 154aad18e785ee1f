/*
 * Returns the naming strategy only for descriptors of kind StructureKind.CLASS; objects, lists,
 * maps and enums get null.
 */
package json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

object JsonNamesMap {
    /** The naming strategy applied to a class's property names; null for anything but a class. */
    @JvmStatic
    fun namingStrategy(descriptor: SerialDescriptor, json: Json): Any? =
        if (descriptor.kind == StructureKind.CLASS) json.namingStrategy else null
}
