package app.core2

/** Supplies the task that a continuation hands on. */
fun interface TaskSupplier {
    fun call(): Any?
}
