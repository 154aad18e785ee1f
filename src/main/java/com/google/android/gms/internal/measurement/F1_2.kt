package com.google.android.gms.internal.measurement

/**
 * App code under a shrunk name: l/k are kotlin's lazy builders. The class is also the base type of
 * an image size (size.PixelDimension extends it), so it stays open.
 */
open class F1_2 {
    companion object {
        @JvmStatic
        fun <T> l(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        fun <T> k(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
    }
}
