package component

import android.content.Context
import extras.ComponentExtras
import options.ComponentOptions

/** A component assembled from its context, options, three lazily built parts, strategies and extras. */
class Component(
    @JvmField val context: Context,
    @JvmField val options: ComponentOptions,
    @JvmField val registries: Lazy<*>,
    @JvmField val container: Lazy<*>,
    @JvmField val callFactory: Lazy<*>,
    @JvmField val strategies: Strategies,
    @JvmField val extras: ComponentExtras
)

/** The five strategies a component consults. */
class Strategies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
)
