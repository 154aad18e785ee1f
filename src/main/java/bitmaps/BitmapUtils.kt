/*
 * The SDK level is checked first, so HARDWARE is never read on versions that lack it.
 */
package bitmaps

import android.graphics.Bitmap
import android.os.Build

object BitmapUtils {
    /** True for the hardware config, which exists from API 26. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
