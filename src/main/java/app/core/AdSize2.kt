package app.core

/** An ad's size in density-independent pixels. */
class AdSize2(@JvmField val width: Int, @JvmField val height: Int)
