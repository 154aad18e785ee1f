/*
 * NONE is one shared instance for the no-change case. mimeTypes is a read-only set matched by
 * exact string, so "image/JPEG" does not match.
 */
package decode

/** An image's EXIF orientation: mirrored or not, and the rotation in degrees. */
class ExifData(@JvmField val isFlipped: Boolean, @JvmField val rotationDegrees: Int) {
    companion object {
        /** No mirroring, no rotation. */
        @JvmField
        val NONE = ExifData(false, 0)
    }
}

/** The image formats whose EXIF orientation is read when only likely carriers are checked. */
object ExifSupport {
    @JvmField
    val mimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
