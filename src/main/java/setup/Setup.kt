/*
 * Gathers component inputs: the application context of the given context, plus fresh options and
 * extras for each instance.
 */
package setup

import android.content.Context
import extras.ComponentExtras
import options.ComponentOptions

/** What a component is built from: the application context, its options and extras. */
class Setup(context: Context, @JvmField val kind: Int) {
    @JvmField
    val context: Any? = context.applicationContext

    @JvmField
    val options: Any? = ComponentOptions()

    @JvmField
    val extras: Any? = ComponentExtras()

    /** The registries, built on first use. */
    fun toRegistries(): Map<String, Any?> = emptyMap()

    /** The container, built on first use. */
    fun toContainer(): MutableMap<String, Any?> = HashMap()
}
