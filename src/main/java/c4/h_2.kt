package c4

import kotlinx.serialization.SerializationException

/** A JSON encoding or decoding error. */
class h_2(message: String) : SerializationException(message)
