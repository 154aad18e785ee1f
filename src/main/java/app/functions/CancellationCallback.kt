package app.functions

/** Called with the cancellation cause when a resumed value is dropped. */
typealias CancellationCallback = (Throwable) -> Unit
