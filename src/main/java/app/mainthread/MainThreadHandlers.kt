/*
 * Builds Handlers whose messages are asynchronous, so sync barriers on the Looper do not hold them
 * back. On API 28 and later it calls Handler.createAsync through reflection, and before that it
 * uses the three-argument constructor. If that constructor is missing, it falls back to a plain
 * Handler. Loading the object eagerly wraps a main-looper handler in MainThreadPoster and discards
 * both the result and any failure.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandlers {
    @JvmField
    val defaultValue: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The main-thread poster is built eagerly; a failure is ignored.
        runCatching {
            MainThreadPoster(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val method =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so the receiver is null, and only reflective failures on this
            // path propagate to the caller.
            method.invoke(null, looper) as Handler
        } else {

            try {
                val constructor: Constructor<Handler> = Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                // The null is the callback and true is the async flag.
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {

                // Only NoSuchMethodException is caught, and messages from this Handler are
                // synchronous.
                Handler(looper)
            }
        }
    }
}
