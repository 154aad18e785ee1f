package json

/** A JSON format's settings, as far as element-name lookups use them. */
class Json(@JvmField val namingStrategy: Any? = null)
