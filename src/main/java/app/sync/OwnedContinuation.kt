package app.sync

/** A continuation waiting for a lock, with the owner it will hold the lock for. */
class OwnedContinuation(@JvmField val owner: Any?)
