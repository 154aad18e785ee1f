package app.network

import app.model.BatchedRequest
import java.net.URL

/** One upload: where to, with which API key (if any), and the batch sent. */
class UploadRequest(@JvmField val url: URL, @JvmField val apiKey: String?, @JvmField val body: BatchedRequest)
