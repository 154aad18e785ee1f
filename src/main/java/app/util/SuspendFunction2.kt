package app.util

/** A plain two-argument function type (despite the name, not suspending): a Koin definition body. */
typealias SuspendFunction2<A, B, R> = (A, B) -> R
