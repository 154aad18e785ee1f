package h4

/** Alternative names a JSON property or enum value is also read under. */
@Target(AnnotationTarget.PROPERTY)
annotation class p_2(vararg val names: String)
