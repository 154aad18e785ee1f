/*
 * Image request size types and scaling modes.
 */
package size

/**
 * A requested image size. A plain Dimension side is undefined; ORIGINAL keeps the source's own size.
 */
data class Size(@JvmField val width: Dimension, @JvmField val height: Dimension) {
    companion object {
        /**
         * Data-class equality compares the sides, and Dimension has no equals, so only this
         * instance equals ORIGINAL.
         */
        @JvmField
        val ORIGINAL = Size(Dimension(), Dimension())
    }
}

/** A side given in pixels. */
class PixelDimension(@JvmField val px: Int) : Dimension()

/** FILL covers the target size, FIT lies inside it. */
enum class Scale { FILL, FIT }
