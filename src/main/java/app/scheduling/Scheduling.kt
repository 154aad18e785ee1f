package app.scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/** Uploads client metrics read from the store. */
class MetricsUploader(@JvmField val store: Any?)

/** Schedules uploads for the contexts that still have events in the store. */
class PendingWorkScheduler(@JvmField val store: Any?, @JvmField val scheduler: WorkScheduler)
