package app.store

/** A store database's name and schema version. */
class StoreConfig(@JvmField val name: String, @JvmField val schemaVersion: Int)

/** The store database, opened with its config. */
class StoreDatabase(@JvmField val config: StoreConfig)
