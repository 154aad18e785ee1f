package app.reflect

/** A reference to a delegated property. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
