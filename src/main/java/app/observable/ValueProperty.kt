package app.observable

/** A read-write property delegate over values of any type. */
typealias ValueProperty = kotlin.properties.ReadWriteProperty<Any?, Any?>
