package app.lazyinit

/** The lazy thread-safety mode under the name the screens import. */
typealias InitializationMode = LazyThreadSafetyMode
