package app.mainthread

import android.os.Handler

/** Posts work to the main thread through its handler. */
class MainThreadPoster(@JvmField val handler: Handler)
