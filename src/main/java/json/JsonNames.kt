package json

/** Alternative names a JSON property or enum value is also read under. */
@Target(AnnotationTarget.PROPERTY)
annotation class JsonNames(vararg val names: String)
