/*
 * Singleton with a private constructor, reached from Java as a static INSTANCE field.
 */
package shared

/** The one shared default that fills every strategy slot. */
class SharedValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SharedValue()
    }
}
