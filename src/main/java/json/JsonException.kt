package json

import kotlinx.serialization.SerializationException

/** A JSON encoding or decoding error. */
class JsonException(message: String) : SerializationException(message)
