package app.store

/** The stores a config write goes to. */
class StoreHolder(@JvmField val store: Any?)

/** A config payload as stored. */
class EncodedMessage(@JvmField val bytes: ByteArray)
