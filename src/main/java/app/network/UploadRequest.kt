package app.network

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import java.net.URL

/** One upload: where to, with which API key (if any), and the batch sent. */
class UploadRequest(@JvmField val url: URL, @JvmField val apiKey: String?, @JvmField val body: BatchedLogRequest)
