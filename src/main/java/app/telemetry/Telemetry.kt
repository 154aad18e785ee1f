package app.telemetry

import android.os.IBinder

/** The telemetry client, connected to the telemetry service. */
class TelemetryClientImpl(@JvmField val service: Any?)

/** The telemetry service's remote end: its interface descriptor and binder. */
class TelemetryServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String)
