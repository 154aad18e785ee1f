package json

/** A JSON value: primitive, null, object or array. */
abstract class JsonElement
