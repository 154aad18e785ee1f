package functions

/** A no-argument function returning a value, as a named type that Java classes can implement. */
interface ValueProvider : () -> Any?
