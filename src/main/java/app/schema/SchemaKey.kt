package app.schema

/** The key a cached schema of a descriptor is stored under. */
class SchemaKey(@JvmField val name: String)
