package size

import com.google.android.gms.internal.measurement.F1_2

/**
 * A requested image size. A plain F1_2 side is undefined; ORIGINAL keeps the source's own size.
 */
data class Size(@JvmField val width: F1_2, @JvmField val height: F1_2) {
    companion object {
        @JvmField
        val ORIGINAL = Size(F1_2(), F1_2())
    }
}

/** A side given in pixels. */
class PixelDimension(@JvmField val px: Int) : F1_2()

/** FILL covers the target size, FIT lies inside it. */
enum class Scale { FILL, FIT }
