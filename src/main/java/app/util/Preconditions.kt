/*
 * Gathers static helpers: index checks that throw with formatted messages, buffer finishing,
 * wiring of a Component from a Setup, lookup of polymorphic serializers in a serializers module,
 * and duration unit conversions. Subclasses supply report, and every Candidate is accepted unless
 * accepts is overridden.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.util

import android.content.Context
import buffers.ChunkBuffer
import candidates.Candidate
import coding.DecoderBase
import coding.EncoderBase
import common.TextFormat
import component.Component
import component.Strategies
import dispatch.SwitchProvider
import extras.ComponentExtras
import java.util.Collections
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import modules.ModuleImpl
import options.ComponentOptions
import polymorphic.SerializerBase
import polymorphic.SubtypeErrors
import serializers.Deserializer
import serializers.PolymorphicSerializer
import serializers.Serializer
import serializers.TypeSerializer
import setup.Setup
import shared.SharedValue

abstract class Preconditions {
    abstract fun report(message: String)

    open fun accepts(candidate: Candidate) = true

    companion object {
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1; index 5 with size 5 fails with "index
            // (5) must be less than size (5)".
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                // A negative size becomes an IllegalArgumentException only when the index itself
                // is non-negative; index -1 gets the negative-index message whatever the size.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                TextFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                TextFormat.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Start must lie in 0..size and end in start..size; start 3, end 2, size 5 passes both
            // bound checks and reaches the last message.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        Companion.badPositionIndex(start, size, "start index")
                    } else if (end < 0 || end > size) {
                        Companion.badPositionIndex(end, size, "end index")
                    } else {
                        TextFormat.format(
                            "end index (%s) must not be less than start index (%s)", end, start
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike an element index, a position index may equal size, so index 5 with size 5
            // passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(Companion.badPositionIndex(index, size, "index"))
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String?): String {
            return if (index < 0) {
                TextFormat.format("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                TextFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        @JvmStatic
        fun <T> singletonListOf(value: T): List<T> {
            return Collections.singletonList(value)
        }

        @JvmStatic
        fun checkNoNullElements(size: Int, elements: Array<out Any?>) {
            for (i in 0 until size) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun newBuffer(): ChunkBuffer {
            return ChunkBuffer(10)
        }

        @JvmStatic
        fun markDone(buffer: ChunkBuffer): ChunkBuffer {
            // After flushing, the buffer is marked closed, and an empty one is swapped for the
            // shared EMPTY instance, so callers must use the returned buffer rather than the
            // argument.
            buffer.flush()
            buffer.closed = true
            return if (buffer.size > 0) buffer else ChunkBuffer.EMPTY
        }

        @JvmStatic
        fun createComponent(context: Context): Component {
            val params = Setup(context, 17)
            val shared = SharedValue.INSTANCE
            // Registries and container are built only on first access through the lazy delegates,
            // and the same SharedValue instance fills all five strategy slots.
            return Component(
                params.context as Context,
                params.options as ComponentOptions,
                lazy { params.toRegistries() },
                lazy { params.toContainer() },
                lazy(SwitchProvider(19)),
                Strategies(shared, shared, shared, shared, shared),
                params.extras as ComponentExtras
            )
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            base: SerializerBase<*>,
            decoder: DecoderBase,
            className: String?
        ): Deserializer {
            val module = decoder.serializersModule as ModuleImpl
            val baseClass = (base as PolymorphicSerializer<*>).baseClass
            // Lookup is keyed first by base class and then by the serial class name; an
            // unregistered base class or name yields null here.
            val registered = module.namedSerializers[baseClass]?.get(className) as? TypeSerializer
            // Falls back to the default provider registered for the base class
            val deserializer = if (registered != null) {
                registered as Deserializer
            } else {
                @Suppress("UNCHECKED_CAST")
                val provider = module.defaultDeserializerProviders[baseClass] as? (String?) -> Any?
                provider?.invoke(className) as Deserializer?
            }
            // If neither a named serializer nor a default provider produced one, SubtypeErrors
            // reports the class name against the base class.
            return deserializer ?: SubtypeErrors.throwSubtypeNotRegistered(className, baseClass)
        }

        @JvmStatic
        fun findPolymorphicEncoder(
            base: SerializerBase<*>,
            encoder: EncoderBase,
            value: Any
        ): Serializer {
            val module = encoder.serializersModule as ModuleImpl
            val baseClass = (base as PolymorphicSerializer<*>).baseClass
            // Values outside the base class skip the lookup entirely and go straight to the
            // unregistered-subtype error.
            val serializer = if (baseClass.isInstance(value)) {
                // Serializers are keyed by the value's exact runtime class, so an instance of a
                // subclass of a registered class does not match here.
                val registered = module.classSerializers[baseClass]?.get(value::class) as? Serializer
                // Falls back to the default provider registered for the base class
                if (registered != null) {
                    registered
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val provider = module.defaultSerializerProviders[baseClass] as? (Any) -> Any?
                    provider?.invoke(value) as Serializer?
                }
            } else {
                null
            }
            if (serializer == null) {
                val valueClass = value::class
                // Anonymous and local classes have no simple name, so their full class description
                // is reported instead.
                SubtypeErrors.throwSubtypeNotRegistered(valueClass.simpleName ?: valueClass.toString(), baseClass)
            }
            return serializer
        }

        @JvmStatic
        fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and saturates at the Long limits, so 1500
            // milliseconds become 1 second.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        @JvmStatic
        fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val multiplier = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
            // The multiplier is how many target units fit in one source unit. Converting to a
            // coarser unit gives 0, so the value is divided instead: 1500.0 ms to seconds is
            // 1500.0 / 1000 = 1.5, while 2.0 hours to minutes is 2.0 * 60 = 120.0.
            return if (multiplier > 0) value * multiplier else value / sourceUnit.toTimeUnit().convert(
                1, targetUnit.toTimeUnit()
            )
        }

        @JvmStatic
        fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }
    }
}
