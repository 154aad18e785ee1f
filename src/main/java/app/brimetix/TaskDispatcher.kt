/*
 * Implements many callback interfaces in one class and picks the behaviour from the kind code
 * given at construction, casting target to whatever type that branch needs. Speech-recognition
 * results are routed to one of several map activities, which start a search in their lifecycle
 * scope. execute runs event-store database work inside SQLite transactions. upload posts a gzipped
 * JSON batch over HTTP and turns the reply into an HttpResponse. Most other callbacks do nothing.
 * Target and kind must agree, or the casts throw ClassCastException.
 */
package app.brimetix

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import app.zenrotro.collectSearch
import com.google.android.datatransport.runtime.TransportContext
import app.dialogs.isNetworkAvailable
import com.google.firebase.encoders.EncodingException
import app.handlers.CursorCallback
import app.json.EncoderConfig
import app.json.JsonEncoder
import app.listeners.FailureListener
import app.logging.TransportLog
import app.mapping.RowMapper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import app.model.BackendResponse
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.gms.tasks.Task
import app.network.UploadRequest
import app.persistence.EventStore
import app.satellitemap.ui.searchQuery
import app.savedlocation.SaveLocationLoadCoroutine
import app.scheduling.MetricsUploader
import app.scheduling.PendingWorkScheduler
import app.store.EncodedMessage
import app.store.StoreHolder
import app.tasks.ResultTransformer
import app.tasks.SynchronizedTask
import app.zennono.ZennoNoSpeechQuery
import trafficmap.collectSearchLocation
import app.transport.HttpResponse
import app.transport.TransportConfig
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.mapbox.common.OfflineSwitchObserver
import com.mapbox.maps.CameraChangedCoalesced
import com.mapbox.maps.CameraChangedCoalescedCallback
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapIdleCallback
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadedCallback
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.PlaybackFinished
import com.mapbox.maps.StyleImageMissing
import com.mapbox.maps.StyleImageMissingCallback
import com.mapbox.maps.StyleImageRemoveUnused
import com.mapbox.maps.StyleImageRemoveUnusedCallback
import com.mapbox.navigator.DumpHistoryCallback
import com.mapbox.navigator.RoadGraphUpdateAvailabilityCallback
import com.mapbox.navigator.RoadGraphVersionInfo
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import app.evbetix.callbacks.searchCoroutine
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import android.speech.RecognizerIntent

/**
 * kind is fixed at construction, so an instance always takes the same branch of each when; target
 * is held as Any and cast again on every call.
 */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    ActivityResultCallback<ActivityResult>, FailureListener, ResultTransformer, InputConnectionCompat.OnCommitContentListener,
    WebViewCompat.WebViewStartUpCallback, DumpHistoryCallback,
    RoadGraphUpdateAvailabilityCallback,
    ObjectConstructor<Any?>, SynchronizedTask, OfflineSwitchObserver, CameraChangedCoalescedCallback,
    MapLoadingErrorDelegate, PlaybackFinished, MapIdleCallback, StyleImageMissingCallback,
    MapLoadedCallback, StyleImageRemoveUnusedCallback {
    /**
     * For each listed kind, a search starts only when the result code is RESULT_OK, the device has
     * network and the first recognised phrase is not blank; any other result code is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = target as BrimeTixMapActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing data intent or results list makes matches!! throw, and an empty
                    // list makes [0] throw; both are caught below and only printed.
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            // Launching in the activity's lifecycleScope ties the search to the
                            // activity, so it is cancelled when the activity is destroyed.
                            activity.lifecycleScope.launch { AddressSearchJob(activity, query).run() }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val activity = target as AreaMeasurementMapActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            activity.lifecycleScope.launch { collectSearch(activity, query) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            8 -> {
                val activity = target as SatelliteMapActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            activity.lifecycleScope.launch { activity.searchQuery(query) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            10 -> {
                val activity = target as SaveLocationMapActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            activity.lifecycleScope.launch { SaveLocationLoadCoroutine(activity, query)() }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Kind 11 ignores the result, even when it is RESULT_OK.
            11 -> Unit

            15 -> {
                val activity = target as ZennoNoActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            activity.lifecycleScope.launch { ZennoNoSpeechQuery(activity, query).run() }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            24 -> {
                val activity = target as VoiceMapNavigationActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            activity.lifecycleScope.launch { searchCoroutine(activity, query) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Any kind not listed above, apart from 11, is treated as the traffic map.
                val activity = target as TrafficMapActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        val query: String = matches!![0]
                        if (isNetworkAvailable(activity) && !query.isBlank()) {
                            activity.lifecycleScope.launch { activity.collectSearchLocation(query) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        // Returning false tells the input connection that the committed content was not consumed.
        return false
    }

    /**
     * Forwards to target, which must itself implement WebViewStartUpCallback.
     */
    override fun onSuccess(startUpResult: WebViewStartUpResult) {
        (target as WebViewCompat.WebViewStartUpCallback).onSuccess(startUpResult)
    }

    override fun run() {
        Unit
    }

    /**
     * Both branches do nothing, so map loading errors are dropped here.
     */
    override fun sendMapLoadingError(error: MapLoadingError) {
        when (kind) {
            23 -> Unit
            else -> Unit
        }
    }

    override fun statusChanged(status: Boolean) {
        Unit
    }

    override fun run(cameraChanged: CameraChangedCoalesced) {
        Unit
    }

    override fun run(mapIdle: MapIdle) {
        Unit
    }

    override fun run(mapLoaded: MapLoaded) {
        Unit
    }

    override fun run(imageMissing: StyleImageMissing) {
        Unit
    }

    override fun run(imageUnused: StyleImageRemoveUnused) {
        Unit
    }

    override fun onError(error: Exception) {
        Unit
    }

    override fun run(path: String?) {
        Unit
    }

    override fun run(
        available: Boolean,
        versionInfo: RoadGraphVersionInfo
    ) {
        Unit
    }

    /**
     * Returns an already completed Task whose result is the target holder.
     */
    override fun transform(value: Any?): Task<Any?> {
        val holder = target as StoreHolder
        val message = value as EncodedMessage?
        return Tasks.forResult(holder)
    }

    /**
     * Every kind yields null.
     */
    override fun construct(): Any? {
        return when (kind) {
            18 -> null
            else -> null
        }
    }

    @Throws(IOException::class)
    fun upload(request: UploadRequest): HttpResponse {
        val backend = target as TransportConfig
        val url = request.url as URL
        val tag = TransportLog.tag("CctTransportBackend")
        // The URL is logged only when INFO is enabled for this tag.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // TransportConfig.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically; 301, 302 and 307 are handed back to the caller
        // with their Location URL at the end of this method.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // This header matches the GZIPOutputStream wrapping applied to the body below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            // The API key header is sent only when the request carries a key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream, so the
            // gzip trailer is written before the body ends.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val body = request.body as BatchedLogRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as EncoderConfig
                    // The encoder is built from the backend's EncoderConfig, so the body uses its
                    // object encoders, value encoders, fallback encoder and null handling.
                    val jsonEncoder = JsonEncoder(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonEncoder.encodeValue(body)
                    jsonEncoder.close()
                    // The writer is flushed so that buffered characters reach the gzip stream
                    // before use closes it.
                    jsonEncoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so these
            // catches must stay above the IOException catch or they would never be reached.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            // Encoding failures and other I/O errors while writing are reported as status 400,
            // with no redirect and zero wait.
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Example: a 200 reply is parsed below, a 404 returns (404, null, 0), and a 302 skips to
        // the Location branch.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // nextRequestWaitMillis from the parsed reply becomes the wait value of the
                    // returned response.
                    val waitMillis = BackendResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    return HttpResponse(responseCode, null, waitMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // A redirect response carries the Location header as a URL and a zero wait.
        return HttpResponse(responseCode, URL(location), 0L)
    }

    /**
     * Runs one unit of storage work chosen by kind: kind 3 returns metrics, kind 4 returns a
     * deleted-row count, and the other kinds return null.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val store = target as EventStore
                // The builder and the droppedCounts map are handed to CursorCallback with the
                // dropped-event cursor, and the result of tryWithCursor is cast to ClientMetrics
                // and returned.
                val builder = ClientMetrics.newBuilder()
                builder.setWindow(null)
                builder.setLogSourceMetricsList(ArrayList())
                builder.setGlobalMetrics(null)
                builder.setAppNamespace("")
                val droppedCounts = HashMap<Any?, Any?>()
                val database = store.database()
                // If anything throws before setTransactionSuccessful, endTransaction in the
                // finally block rolls the transaction back.
                database.beginTransaction()
                try {
                    val report = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorCallback(store, droppedCounts, builder, 5)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    return report
                } finally {
                    database.endTransaction()
                }
            }

            4 -> {
                val store = target as EventStore
                // Example: a clock reading of 1,000,000 ms and a cleanUpAgeMillis of 600,000 give
                // a cutoff of 400,000, so events stamped before 400,000 expire.
                val cutoff = store.clock.now() - store.config.cleanUpAgeMillis
                val database = store.database()
                database.beginTransaction()
                try {
                    // One argument array drives both the count and the delete, so within this
                    // transaction both cover the same rows.
                    val selectionArgs = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's expired count is recorded as MESSAGE_TOO_OLD before
                            // its rows are deleted.
                            store.recordDroppedEvents(count, Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    // Returns the number of event rows removed.
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }

            5 -> {
                val store = (target as MetricsUploader).store as EventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so neither is committed without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock value is concatenated into the SQL text rather than bound
                    // as an argument.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val scheduler = target as PendingWorkScheduler
                val database = (scheduler.store as EventStore).database()
                database.beginTransaction()
                val contexts = try {
                    // Only contexts that still have at least one event are selected, and distinct
                    // lists each of them once.
                    val rows = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        RowMapper(16)
                    ) as List<*>
                    database.setTransactionSuccessful()
                    rows
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after endTransaction, so the transaction is not held open while
                // work is scheduled.
                for (context in contexts) {
                    scheduler.scheduler.schedule(context as TransportContext, 1, false)
                }
                return null
            }
        }
    }
}
