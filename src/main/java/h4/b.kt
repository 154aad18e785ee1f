package h4

/** A JSON format's settings, as far as element-name lookups use them. */
class b(@JvmField val namingStrategy: Any? = null)
