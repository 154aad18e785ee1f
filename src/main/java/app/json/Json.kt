/*
 * Builds a Firebase JSON data encoder from per-class object and value encoders, a fallback and a
 * null rule, and writes values through it to one writer. EncoderConfig carries the same four
 * settings.
 */
package app.json

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/** The encoders a JSON encoding uses: per class, a fallback, and whether null values are left out. */
class EncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    @JvmField val fallbackEncoder: ObjectEncoder<Any>,
    @JvmField val ignoreNullValues: Boolean
)

/** Writes values as JSON to writer with the given encoders. */
class JsonEncoder(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>,
    ignoreNullValues: Boolean
) {
    @Suppress("UNCHECKED_CAST")
    private val encoder: DataEncoder = JsonDataEncoderBuilder().apply {
        // Object encoders are registered before value encoders, and the fallback then covers
        // classes that have neither.
        objectEncoders.forEach { (type, encoder) -> registerEncoder(type as Class<Any>, encoder as ObjectEncoder<Any>) }
        valueEncoders.forEach { (type, encoder) -> registerEncoder(type as Class<Any>, encoder as ValueEncoder<Any>) }
        registerFallbackEncoder(fallbackEncoder)
        ignoreNullValues(ignoreNullValues)
    }.build()

    fun encodeValue(value: Any?): JsonEncoder {
        // A null value is written as the literal null and never reaches the encoder.
        if (value == null) writer.write("null") else encoder.encode(value, writer)
        return this
    }

    /**
     * close only flushes; the writer stays open.
     */
    fun close() = writer.flush()
}
