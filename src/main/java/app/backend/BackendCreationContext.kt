package app.backend

import android.content.Context
import com.google.android.datatransport.runtime.time.Clock

/** What upload backends are created with: the application context and the wall and uptime clocks. */
class BackendCreationContext(
    @JvmField val applicationContext: Context,
    @JvmField val wallClock: Clock,
    @JvmField val monotonicClock: Clock
)
