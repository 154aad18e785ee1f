package coding

/** The decoder a deserializer reads from. */
typealias DecoderBase = kotlinx.serialization.encoding.Decoder

/** The encoder a serializer writes to. */
typealias EncoderBase = kotlinx.serialization.encoding.Encoder
