/*
 * Reports, as a Boolean typed Any?, whether the calling thread falls into a category picked by
 * kind.
 */
package app.navigation

import android.os.Looper
import functions.ValueProvider

class NavigationFunction(val receiver: Any, val kind: Int
): ValueProvider {
    override fun invoke(): Any? {

        when(kind) {
            1 -> {
                return Thread.currentThread().name.contains("Firebase Background Thread #")
            }
            2 -> {
                return Thread.currentThread().name.contains("Firebase Blocking Thread #")
            }
            else -> {
                // Every other kind, including 0, yields true only when the caller is not on the
                // main thread.
                return Looper.getMainLooper().isCurrentThread.not()
            }
        }


    }

}
