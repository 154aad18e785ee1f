package h4

/** A JSON value: primitive, null, object or array. */
abstract class j
