package app.core

/** An ad's size in density-independent pixels. */
class AdDimensions(@JvmField val width: Int, @JvmField val height: Int)
