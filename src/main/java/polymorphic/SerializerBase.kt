@file:OptIn(InternalSerializationApi::class)

package polymorphic

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/** The base of the polymorphic serializers. */
typealias SerializerBase<T> = AbstractPolymorphicSerializer<T>
