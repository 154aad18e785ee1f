/*
 * Bundles many unrelated callback interfaces into one class, so that a single object can be handed
 * to a database, Firebase, billing, ads or navigation API. Each callback casts `first` and
 * `second` to the two values it needs. Where one method serves several roles, `kind` picks the
 * branch. A pair of the wrong types fails with ClassCastException on the first cast. The class
 * holds no state of its own, so locking and retry counters all live on the objects passed in.
 */
package app.dispatch

import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.Task
import deferred.ValueHandler
import deferred.ValueProvider
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import errors.ThrottledException
import errors.ServerException
import upload.StoreHolder
import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import remoteconfig.RemoteConfigFetcher
import remoteconfig.RealtimeConnection
import remoteconfig.ConfigMetadata
import persistence.EventQuery
import persistence.EventRecord
import persistence.EventStore
import persistence.MetadataEntry
import persistence.StoreFunction
import sync.CacheUpdater
import channels.FlowHandler
import channels.ResultChannel
import app.savedlocation.FunctionDispatcher
import components.ComponentResolver
import components.ComponentEntry
import container.ComponentRegistry
import tasks.Transformer
import tasks.SuccessHandler
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.billing.BillingManager
import app.dialogs.showView
import com.google.android.gms.tasks.Tasks
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.FirebaseCommonRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpResponseCallback
import com.mapbox.navigation.core.TripSessionResetCallback
import com.mapbox.navigation.core.history.SaveHistoryCallback
import com.mapbox.navigation.ui.base.installer.Installation
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

/**
 * The meaning of `first` and `second` depends on which callback runs and, for several methods, on
 * `kind`; the values are read only through casts inside each method.
 */
class TaggedCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : ComponentResolver,
    CacheUpdater,
    Transformer,
    SuccessHandler,
    StoreFunction,
    CallbackToFutureAdapter.Resolver<Any?>,
    SaveHistoryCallback,
    HttpResponseCallback,
    TripSessionResetCallback,
    Expected.Action<Any>,
    Installation,
    ValueHandler,
    NativeAd.OnNativeAdLoadedListener,
    AcknowledgePurchaseResponseListener,
    PurchasesResponseListener {
    /**
     * Loads up to `query.limit` events for the context's own priority, then tops the list up from
     * the other priorities in enum order, and finally merges each event's stored metadata into it.
     */
    override fun apply(input: Any?): Any {
        var query: EventQuery
        val events: MutableList<EventRecord>
        val database = first as EventStore
        val value = second as TransportContext
        val db = input as SQLiteDatabase
        // Optimistically look for event that matches the preferred priority
        query = database.eventQuery
        events = database.loadEvents(db, value, query.limit)
        // Bail-out early, if we have all events we asked for
        for (priority in Priority.values()) {
            if (priority == value.priority) {
                continue
            }
            // Example: with a limit of 10, if the preferred priority gave 4 events, the next
            // priority is asked for 6; if that returns 6, the check on the next pass sees 0 and
            // stops.
            val remainingLimit = query.limit - events.size
            if (remainingLimit <= 0) {
                // We found enough events, stop looking
                break
            }
            // Only the priority changes, so the extra events come from the same transport context
            // at a different priority.
            val expectedPriority = value.withPriority(priority)
            events.addAll(
                database.loadEvents(db, expectedPriority, remainingLimit)
            )
        }

        //fetch attached metadata
        val metadataForEvents = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds a filter such as `event_id IN (7,9)` from the loaded ids, with commas between
        // entries but none after the last.
        val builder = StringBuilder("event_id")
        builder.append(" IN (")
        var step = 0
        while (step < events.size) {
            builder.append(events[step].id)
            if (step < events.size - 1) builder.append(',')
            step++
        }
        builder.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            builder.toString(), null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                // The columns are read by their position in the projection (0 is the id, 1 the
                // name, 2 the value), and the rows are grouped into one set per event id.
                metadataForEvents.getOrPut(cursor.getLong(0), { HashSet() }).add(
                    MetadataEntry(
                        cursor.getString(1), cursor.getString(2)
                    )
                )
            }
        } finally {
            // The cursor is closed in `finally`, so it is released even if reading a row throws.
            cursor.close()
        }
        // A list iterator lets each record be replaced in place, which keeps the order built by
        // the priority loop; events with no metadata stay as they were.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val evRecord = iterator.next()
            if (!metadataForEvents.containsKey(evRecord.id)) {
                continue
            }
            //build new builder
            val eventBuilder = evRecord.event.toBuilder()
            for (keyValuePair in metadataForEvents[evRecord.id]!!) {
                eventBuilder.addMetadata(keyValuePair.name, keyValuePair.value)
            }
            //build the new EventRecord/replace old one
            iterator.set(EventRecord(evRecord.id, evRecord.context, eventBuilder.build()))
        }
        return events
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return null
    }

    /**
     * Passes the same provider to `first` and then to `second`; both must be ValueHandler
     * instances.
     */
    override fun forwardToBoth(provider: ValueProvider) {
        val first = first as ValueHandler
        val second = second as ValueHandler
        first.forwardToBoth(provider)
        second.forwardToBoth(provider)
    }

    /**
     * Kind 4 starts a fetch, kind 5 records the outcome of a fetch, and every other kind handles
     * the result of opening a real-time connection.
     */
    override fun onTaskComplete(task: Task<Any?>): Any? {
        when (kind) {
            // Passes 0L together with the map held in `second` to the fetcher and returns whatever
            // the fetcher returns.
            4 -> return (first as RemoteConfigFetcher).fetch(task, 0L, second as HashMap<String, String>)

            5 -> {
                val client = first as RemoteConfigFetcher
                val fetchTime = second as Date
                // A success writes status -1 and the fetch time, a ThrottledException writes 2,
                // and any other exception writes 1. A failed task with no exception leaves the
                // preferences unchanged.
                if (task.isSuccessful()) {
                    val metadata: ConfigMetadata = client.metadata
                    // Writes happen under the metadata lock, so they do not interleave with other
                    // writers that take the same lock.
                    synchronized(metadata.lock) {
                        metadata.preferences.edit()
                            .putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                            .apply()
                    }
                } else {
                    val error = task.getException()
                    if (error != null) {
                        if (error is ThrottledException) {
                            val metadata: ConfigMetadata = client.metadata
                            synchronized(metadata.lock) { metadata.preferences.edit().putInt("last_fetch_status", 2).apply() }
                        } else {
                            val metadata: ConfigMetadata = client.metadata
                            synchronized(metadata.lock) { metadata.preferences.edit().putInt("last_fetch_status", 1).apply() }
                        }
                    }
                }
                // The original task is returned, so the next step in the chain sees the same
                // outcome.
                return task
            }

            else -> {
                val client = first as RealtimeConnection
                val connectionTask = second as Task<Any?>
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is turned into an IOException, so it goes through
                    // the same catch and finally path as a network error.
                    if (!connectionTask.isSuccessful()) {
                        throw IOException(connectionTask.getException())
                    }
                    client.connection = connectionTask.getResult() as HttpURLConnection
                    // The status is read first, as opening the input stream throws on an error
                    // status. The streams are kept in locals so the finally block can close them
                    // whatever happened.
                    responseCode = client.connection.getResponseCode()
                    inputStream = client.connection.getInputStream()
                    errorStream = client.connection.getErrorStream()
                    // Only a 200 response resets the retry count to 8 and clears the backoff. The
                    // reader is stored on the client before `listen` is called.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        synchronized(client) {
                            client.retriesRemaining = 8
                        }
                        client.backoffMetadata.setBackoff(0, ConfigMetadata.NO_BACKOFF_TIME)
                        val reader = client.createStreamReader(client.connection)
                        client.streamReader = reader
                        reader.listen()
                    }
                } catch (e: IOException) {
                    // An IOException after the client was stopped only resets the retry count;
                    // otherwise it is logged, and the finally block decides whether to retry.
                    if (client.stopped) {
                        synchronized(client) {
                            client.retriesRemaining = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // The finally block runs for every outcome: it closes both streams and clears
                    // `connecting` under the client lock before any retry is decided.
                    client.closeStreams(inputStream, errorStream)
                    synchronized(client) {
                        client.connecting = false
                    }
                    // Retry unless stopped or the server answered with a code that should not be retried
                    val retry = !client.stopped &&
                            (responseCode == null || RealtimeConnection.isRetryableCode(responseCode))
                    // A null response code means the failure came before the status was read, so
                    // it counts as retryable. The backoff is then updated from the current time.
                    if (retry) {
                        client.updateBackoff(Date(System.currentTimeMillis()))
                    }
                    // A response code that is not retryable and not 200 is reported as a
                    // ServerException. For 403 the message is read from the error stream; for any
                    // other code, such as 400, the text ends with "HTTP status code: 400". Every
                    // other case goes to `retryHttpConnection`.
                    if (!retry && responseCode != null && responseCode != HttpURLConnection.HTTP_OK) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        val errorMessage = if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) RealtimeConnection.readErrorMessage(
                            client.connection.getErrorStream()
                        ) else message
                        client.reportFailure(ServerException(responseCode, errorMessage, 0))
                    } else {
                        client.retryHttpConnection()
                    }
                }
                // These lines run only when no exception other than an IOException escaped the
                // try, because any other exception propagates past them.
                client.connection = null
                client.streamReader = null
                // The result is an already completed task holding null.
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * For kind 0 the value depends on extractor.classId: 2 gives the target SDK, 3 the min SDK, 4 the
     * device type, and any other value the installer. An empty string stands for unknown.
     */
    override fun resolveComponent(registry: ComponentRegistry): Any {
        when (this.kind) {
            0 -> {
                val libraryName = this.first as String
                val extractor = this.second as FunctionDispatcher
                // The Context comes from the registry, so the registry must be able to supply one.
                val context = registry.get(Context::class.java) as Context
                val version: String
                when (extractor.classId) {
                    2 -> {
                        val applicationInfo = context.applicationInfo
                        version =
                            if (applicationInfo == null) "" else applicationInfo.targetSdkVersion.toString()
                    }

                    3 -> {
                        val applicationInfo = context.applicationInfo
                        version =
                            if (applicationInfo == null) "" else applicationInfo.minSdkVersion.toString()
                    }

                    4 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        val packageManager = context.packageManager
                        // The features are checked in order and the first match wins: a device
                        // reporting both television and watch gives "tv". Embedded is checked only
                        // on API 26 (O) or later.
                        version = if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                                "android.hardware.type.embedded"
                            )
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }

                    else -> {
                        // A null installer gives an empty string; any other name is passed through
                        // `FirebaseCommonRegistrar.safeValue` before use.
                        val installerPackage =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        version = if (installerPackage != null) FirebaseCommonRegistrar.safeValue(
                            installerPackage
                        ) else ""
                    }
                }
                return LibraryVersion(libraryName, version)
            }

            else -> {
                val traceName = this.first as String
                val entry = this.second as ComponentEntry
                // The delegate's resolution runs inside a trace section named by `first`.
                // `endSection` is in `finally`, so the section is closed even if the delegate
                // throws.
                try {
                    Trace.beginSection(traceName)
                    return entry.resolver.resolveComponent(registry)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (this.kind) {
            1 -> {
                val storeHolder = this.first as StoreHolder
                val events = this.second as Iterable<EventRecord>
                val store: EventStore = storeHolder.eventStore as EventStore
                val iterator = events.iterator()
                // An empty iterable skips the statement entirely, so no DELETE is compiled for an
                // empty id list.
                if (iterator.hasNext()) {
                    val ids = EventStore.toIdList(events)
                    // The id list from `EventStore.toIdList` is placed directly into the SQL text
                    // rather than bound as a parameter.
                    store.openDatabase().compileStatement("DELETE FROM events WHERE _id in $ids").execute()
                }
                return null
            }

            else -> {
                val storeHolder = this.first as StoreHolder
                val invalidTypesMap = this.second as HashMap<*, *>
                val entrySet = invalidTypesMap.entries
                // Each map entry is recorded as dropped with reason INVALID_PAYLOD: the key is
                // used as a String and the Int value is widened to Long.
                for (mapEntry in entrySet) {
                    val metricsStore: EventStore = storeHolder.metricsStore as EventStore
                    val intValue = (mapEntry.value as Int).toLong()
                    val key = mapEntry.key as String
                    metricsStore.recordDropped(
                        intValue, Reason.INVALID_PAYLOD, key
                    )
                }
                return null
            }
        }
    }

    /**
     * Ignores `value` beyond casting it to Void?, caches a completed task holding the container
     * under the cache's lock, and returns a separate completed task with the same container.
     */
    override fun storeAndReturnTask(value: Any?): Task<Any?> {
        val statsStore = first as ConfigCache
        val message = second as ConfigContainer
        val unused = value as Void?
        synchronized(statsStore) {
            statsStore.cachedTask = Tasks.forResult(message)
        }
        return Tasks.forResult(message)
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val manager = this.first as BillingManager
        val purchase = second as Purchase
        // Success means exactly the OK response code. If no callback is set, the result is
        // dropped.
        val ackSuccess = result.responseCode == BillingClient.BillingResponseCode.OK
        val callback = manager.purchaseCallback
        callback?.invoke(ackSuccess, purchase)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val context = (this.first as Context)
        val adContainer = (this.second as FrameLayout)
        // The layout is inflated without a parent and then replaces whatever the container held
        // before it is shown.
        val navAdView = LayoutInflater.from(context)
            .inflate(R.layout.native_ads, null as ViewGroup?, false) as NativeAdView
        adContainer.removeAllViews()
        adContainer.addView(navAdView)
        adContainer.showView()

        // bindings
        navAdView.mediaView = (navAdView.findViewById(R.id.ad_media))
        navAdView.headlineView = (navAdView.findViewById(R.id.ad_headline))
        navAdView.bodyView = (navAdView.findViewById(R.id.ad_body))
        navAdView.callToActionView = (navAdView.findViewById(R.id.ad_call_to_action))
        (navAdView.headlineView as TextView).setText(nativeAd.headline)
        if (navAdView.mediaView != null) {
            navAdView.mediaView?.mediaContent = nativeAd.mediaContent
        }
        // A missing body or call to action makes its view INVISIBLE, which keeps its space in the
        // layout. A present one is shown and its text is set.
        if (nativeAd.body == null) {
            if (navAdView.bodyView != null) navAdView.bodyView?.setVisibility(View.INVISIBLE)
        } else {
            if (navAdView.bodyView != null) navAdView.bodyView?.showView()
            (navAdView.bodyView as TextView).setText(nativeAd.body)
        }
        if (nativeAd.callToAction == null) {
            if (navAdView.callToActionView != null) {
                navAdView.callToActionView?.setVisibility(View.INVISIBLE)
            }
        } else {
            if (navAdView.callToActionView != null) {
                navAdView.callToActionView?.showView()
            }
            (navAdView.callToActionView as Button).setText(
                nativeAd.callToAction
            )
        }
        // `setNativeAd` is called last, after every asset view has been assigned and filled.
        navAdView.setNativeAd(nativeAd)
    }

    /**
     * Sends one Boolean to the channel and then closes it.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        val flow = (first as FlowHandler);
        val purchaseIds = second as List<String>
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // The result is true only if some purchase contains a product listed in `second`, is
            // PURCHASED and is acknowledged. For example, a matching purchase that is still
            // pending gives false. Any response code other than OK also gives false.
            val hasActiveProduct = purchases.any { purchase ->
                purchase.products.any { purchaseId: String? -> purchaseIds.contains(purchaseId) } == true &&
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        purchase.isAcknowledged
            }
            (flow as ResultChannel).offer(hasActiveProduct);
        } else {
            (flow as ResultChannel).offer(false);
        }
        (flow as ResultChannel).close(null);
    }

    /**
     * Saving history needs no follow-up here, so the callback returns without acting.
     */
    override fun onSaved(savedValue: String) {
        Unit
    }

    /**
     * A trip session reset triggers no work in this class.
     */
    override fun onTripSessionReset() {
        Unit
    }

    /**
     * The HTTP response is received and ignored.
     */
    override fun run(response: HttpResponse) {
        Unit
    }

    /**
     * Uninstalling has nothing to release, so the method does nothing.
     */
    override fun uninstall() {
        Unit
    }

    /**
     * Both branches do nothing, so kind 13 behaves the same as every other kind.
     */
    override fun run(value: Any) {
        when (kind) {
            13 -> {
                Unit
            }

            else -> {
                Unit
            }
        }
    }

}
