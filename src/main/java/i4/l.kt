package i4

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

object l {
    /** The naming strategy applied to a class's property names; null for anything but a class. */
    @JvmStatic
    fun l(descriptor: SerialDescriptor, json: h4.b): Any? =
        if (descriptor.kind == StructureKind.CLASS) json.namingStrategy else null
}
