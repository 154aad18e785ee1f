/*
 * Implements one callback object that serves many listener, provider, factory and collector
 * interfaces, with the integer kind choosing what the shared methods accept, get, onRoutesReady
 * and provide do, and payload holding the object that behaviour works on. Each constructor fixes
 * kind once and sets payload to a target, a fresh collection or registered clients. The caller
 * must pair each kind with a payload of the type its branch casts to, or that branch throws
 * ClassCastException. Methods with a single purpose ignore kind and cast payload directly. The
 * companion holds one shared volatile instance.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.appset.AppSetClients
import app.appsetid.AppSetFallbackClient
import app.backend.BackendCreationContext
import app.callbacks.CompletionRelay
import app.clock.WallTimeSource
import app.common.RouteHolder
import app.components.ApplicationComponent
import app.components.BoundComponent
import app.components.ComponentChecks
import app.components.ComponentFactory
import app.components.ComponentKeys
import app.components.ComponentModule
import app.components.ComponentProvider
import app.components.ComponentSource
import app.components.ModuleScope
import app.coroutines.CoroutineHandle
import app.json.EncoderConfig
import app.json.JsonEncoder
import app.factory.ContextInstanceFactory
import app.factory.InstanceFactory
import app.inject.CachedProvider
import app.inject.InstanceProvider
import app.io.ChannelOpener
import app.location.CompletionRegistry
import app.location.LocationClientImpl
import app.location.LocationServiceProxy
import app.location.ParcelWriter
import app.location.SettingsCallback
import app.location.SettingsCallbackStub
import app.modules.SerializerRegistry
import app.navigation.RouteDrawConsumer
import app.schema.SchemaKey
import app.serialization.ArglessProvider
import app.serialization.TypeArgumentsProvider
import app.sharing.SharingConfig
import app.store.StoreConfig
import app.store.StoreDatabase
import app.supply.ValueSupplier
import app.telemetry.TelemetryClientImpl
import app.telemetry.TelemetryServiceProxy
import app.time.UptimeSource
import app.evbetix.callbacks.RouteRenderConsumer
import app.widget.InsetAwareBar
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.ClientListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.location.DeviceOrientation
import com.google.android.gms.location.DeviceOrientationListener
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.mapbox.api.directions.v5.models.RouteOptions
import android.widget.TextView
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.ui.maps.camera.NavigationCamera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import java.io.IOException
import java.io.StringWriter
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModuleCollector

// Shared callback object: kind selects the behaviour, payload holds its target.
class NavigationTaskDispatcher : ChannelOpener, InstanceFactory, NavigationRouterCallback, InstanceProvider,
    OnApplyWindowInsetsListener, ClientListener, RemoteCall<Any, TaskCompletionSource<Any?>>, ValueSupplier,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, ComponentProvider,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, ComponentFactory, SerializersModuleCollector,
    ListenerHolder.Notifier<Any> {
    /**
     * Set once by a constructor; selects the branch in accept, get, onRoutesReady and provide, and
     * which collection the one-argument constructor creates.
     */
    @JvmField
    val kind: Int
    /**
     * The object the chosen behaviour works on; its required type depends on kind or on which
     * interface method is called, and every use casts it without a check.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Sets only kind, so payload stays null until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form that pairs a kind with the object its branch will later cast payload to.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Fixes kind 15 and keeps the clients so then() can reach the fallback client; it also
     * registers a relay on the registry that targets this object.
     */
    constructor(registry: CompletionRegistry, clients: AppSetClients) {
        kind = 15
        payload = clients
        registry.addListener(CompletionRelay(this, 1))
    }

    /**
     * Kind 18 gets a ConcurrentHashMap with initial capacity 16, which lookupCached reads; every
     * other kind gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            18 -> ConcurrentHashMap<Any, Any>(16)
            else -> HashSet<Any>()
        }
    }

    /**
     * Fixes kind 12 and stores only the coroutine handle as payload.
     */
    constructor(config: SharingConfig, handle: CoroutineHandle) {
        kind = 12
        payload = handle
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        // Payload must be a ParcelFileDescriptor; a statSize of -1 means it is not a regular file,
        // such as a pipe or socket.
        val descriptor = payload as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            // Closed before throwing, because no stream has taken ownership of the descriptor yet.
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // From here the auto-close stream owns the descriptor and closes it when the stream is
        // closed.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    /**
     * Runs a Play services remote call: kind 11 sends telemetry, kind 27 asks for the last
     * location, and every other kind checks location settings.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        when (kind) {
            11 -> {
                val service = (client as TelemetryClientImpl).service as TelemetryServiceProxy
                val data = payload as TelemetryData?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                // Nullable parcelable: presence flag, then the data
                if (data == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, 0)
                }
                try {
                    // One-way transaction
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    parcel.recycle()
                }
                // The result is set right after the one-way send, so the task reports success
                // without waiting for any reply from the service.
                source.setResult(null)
            }
            27 -> {
                (client as LocationClientImpl).getLastLocation(payload as LastLocationRequest, source)
            }
            else -> {
                val locationClient = client as LocationClientImpl
                val request = payload as LocationSettingsRequest?
                Preconditions.checkArgument(request != null, "locationSettingsRequest can't be null")
                val service = locationClient.service as LocationServiceProxy
                // The source is handed to the stub, and this branch never sets a result itself, so
                // completion depends on the reply that comes back through the binder written
                // below.
                val callback: SettingsCallback = SettingsCallbackStub(source)
                val parcel = service.obtainParcel()
                // The write order (request, callback binder, then a null string) is the layout
                // sent with transaction 63.
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(callback.asBinder())
                parcel.writeString(null)
                service.transactOneway(63, parcel)
            }
        }
    }

    /**
     * Delivers the orientation held in payload to whichever listener the holder passes in.
     */
    override fun notifyListener(listener: Any) {
        (listener as DeviceOrientationListener).onDeviceOrientationChanged(payload as DeviceOrientation)
    }

    override fun onNotifyListenerFailed() {
        // The listener was removed before the orientation reached it; nothing is kept to retry.
    }

    /**
     * Bridges a Play services Task to a suspended coroutine whose continuation is the payload.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = payload as CancellableContinuation<Any?>
        val exception = task.exception
        // The exception is checked before cancellation, and cancellation before the result,
        // because reading the result of a cancelled task throws rather than returning a value.
        if (exception == null) {
            if (task.isCanceled) continuation.cancel(null)
            else {
                val result = task.result
                continuation.resume(result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Each SerializersModuleCollector method forwards to the registry in payload and passes the
     * same trailing true argument.
     */
    override fun <T : Any> contextual(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
    ) {
        (payload as SerializerRegistry).registerSerializer(kClass, TypeArgumentsProvider(provider), true)
    }

    override fun <Base : Any, Sub : Base> polymorphic(
        baseClass: KClass<Base>,
        actualClass: KClass<Sub>,
        actualSerializer: KSerializer<Sub>
    ) {
        (payload as SerializerRegistry).registerPolymorphicSerializer(baseClass, actualClass, actualSerializer, true)
    }

    override fun <Base : Any> polymorphicDefaultSerializer(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?
    ) {
        (payload as SerializerRegistry).registerDefaultPolymorphicSerializer(baseClass, defaultSerializerProvider, true)
    }

    /**
     * The argument-free variant wraps the fixed serializer, so the registry stores it the same way
     * as the provider form above.
     */
    override fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) {
        (payload as SerializerRegistry).registerSerializer(kClass, ArglessProvider(serializer), true)
    }

    /**
     * Kind 3 builds a backend creation context from the context instance; any other kind builds a store
     * database from the cached config.
     */
    override fun get(): Any? {
        when (kind) {
            3-> {
                val context = (payload as ContextInstanceFactory).instance as Context
                return BackendCreationContext(context, WallTimeSource(2), UptimeSource(2))
            }
            else-> {
                // Each call reads the config through the cached provider and builds a new
                // StoreDatabase around it.
                return StoreDatabase((payload as CachedProvider).get() as StoreConfig)
            }
        }
    }

    override fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: KClass<Base>,
        defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?
    ) {
        (payload as SerializerRegistry).registerDefaultPolymorphicDeserializer(baseClass, defaultDeserializerProvider, true)
    }

    /**
     * Continuation for the app set ID task: success, cancellation, or any failure that is not an
     * ApiException with a listed code returns the original task unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val clients = payload as AppSetClients
        if (!task.isSuccessful && !task.isCanceled) {
            val exception = task.exception
            if (exception is ApiException) {
                val status = exception.statusCode
                // Any of these four codes replaces the result with the fallback client's task, so
                // the caller sees the fallback outcome instead.
                if (status == 43001 || status == 43002 || status == 43003 || status == 17) {
                    // Retry with the fallback client for these status codes
                    return (clients.fallbackClient as AppSetFallbackClient).getAppSetIdInfo()
                }
                // Codes 43000 and 15 each become a new failed task with a readable message in
                // place of the raw ApiException; other codes fall through and keep the failing
                // task.
                if (status == 43000) {
                    return Tasks.forException<Any?>(
                        Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    )
                }
                if (status == 15) {
                    return Tasks.forException<Any?>(
                        Exception("The operation to get app set ID timed out. Please try again later.")
                    )
                }
            }
        }
        return task
    }

    /**
     * Encodes value as JSON into an in-memory buffer, using a fresh encoder built from the
     * EncoderConfig in payload, so calls share no encoder state.
     */
    fun serializeToString(value: Any?): String {
        val writer = StringWriter()
        try {
            val settings = payload as EncoderConfig
            val context = JsonEncoder(
                writer,
                settings.objectEncoders,
                settings.valueEncoders,
                settings.fallbackEncoder,
                settings.ignoreNullValues
            )
            context.encodeValue(value)
            context.close()
            // The encoder is closed before its writer is flushed; if any step throws IOException,
            // the catch below returns the text buffered so far.
            context.writer.flush()
        } catch (e: IOException) {
            // Write errors are ignored; whatever was written is returned
        }
        return writer.toString()
    }

    /**
     * Two-level lookup in the map created for kind 18: the descriptor picks an inner map, then the
     * key picks the value; a missing level gives null.
     */
    fun lookupCached(descriptor: SerialDescriptor, key: SchemaKey): Any? {
        val map = (payload as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
            return map?.get(key)
    }

    /**
     * Copies the bottom, left and right system insets onto the bar and reapplies its margins. The
     * top inset is not used, and the same insets are returned so the view hierarchy still receives
     * them.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val bar = payload as InsetAwareBar
        bar.bottomInset = windowInsetsCompat.systemWindowInsetBottom
        bar.leftInset = windowInsetsCompat.systemWindowInsetLeft
        bar.rightInset = windowInsetsCompat.systemWindowInsetRight
        bar.updateMargins()
        return windowInsetsCompat
    }

    override fun onCanceled(routeOptions: RouteOptions, routerOrigin: String) {
        // Nothing to do when a route request is canceled
    }

    /**
     * A failed load is passed to the dismissed listener with its error, so a load failure and a
     * dismissal reach the same handler.
     */
    override fun onConsentFormLoadFailure(error: FormError) {
        (payload as ConsentForm.OnConsentFormDismissedListener).onConsentFormDismissed(error)
    }

    /**
     * Stores the loaded form in the shared reference for later use; a later load overwrites it.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        (payload as AtomicReference<ConsentForm?>).set(form)
    }

    override fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions) {
        // Nothing to do when a route request fails
    }

    /**
     * Kind 5, kind 8 and every other kind each drive a different map activity through the same
     * steps: set the routes on navigation, store them globally, draw the route lines, show the
     * duration and distance, register the routes observer, and move the camera to an overview.
     */
    override fun onRoutesReady(routes: List<NavigationRoute>, routerOrigin: String) {
        when (kind) {
            5 -> {
                val activity = payload as NearbyRouteMapActivity
                activity.mapboxNavigation.setNavigationRoutes(routes)
                // Remember the latest routes
                RouteHolder.currentRoutes = routes
                activity.routeLineApi.setNavigationRoutes(routes, RouteDrawConsumer(activity, 0))

                // In this layout frameView is cast to TextView and receives the duration, dateText
                // receives the distance, and dividerView is cast to MapView for the camera.
                with(activity.binding) {
                    // Show navigation controls
                    frameView.isVisible = true
                    dateText.isVisible = true
                    backButton.isVisible = false


                    labelText.isVisible = true

                    // Requires a non-empty routes list whose first route has a duration in
                    // seconds; 5430 gives hours 1 and minutes (5430 % 3600) / 60 = 30.5, truncated
                    // to 30, so the text is 1 hr 30 min.
                    val duration = routes[0].directionsRoute.duration()!!
                    val hours = (duration / 3600).toInt()
                    val minutes = ((duration % 3600) / 60).toInt()
                    (frameView as TextView).text =
                        java.lang.String.format("%d hr %d min", hours, minutes)

                    // Display distance
                    val distance =
                        routes[0].directionsRoute.distance() * 0.001 // convert to km
                    // toInt truncates, so 12345.6 m becomes 12.3456 km and is shown as 12 km, and
                    // any route under 1000 m shows 0 km.
                    dateText.text =
                        java.lang.String.format("%d km", distance.toInt())

                    // Attach the routes observer
                    activity.mapboxNavigation.registerRoutesObserver(activity.routesObserver)

                    // Feed the new route to the viewport data source
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    // evaluate recomputes the viewport from the route just supplied, so the
                    // overview request below frames the new route.
                    activity.viewportDataSource.evaluate()

                    // Zoom to the route overview
                    NavigationCamera(
                        activity.mapboxMap,
                        (dividerView as MapView).camera,
                        activity.viewportDataSource
                    ).requestNavigationCameraToOverview()
                }
            }
            // Same sequence for the route finder screen, using its own observer field and draw
            // consumer argument 1.
            8 -> {
                val activity = payload as RouteFinderMapActivity
                activity.mapboxNavigation.setNavigationRoutes(routes)
                // Remember the latest routes
                RouteHolder.currentRoutes = routes
                activity.routeLineApi.setNavigationRoutes(routes, RouteDrawConsumer(activity, 1))
                with(activity.binding) {
                    // Show navigation controls
                    durationText.isVisible = true
                    distanceText.isVisible = true
                    hintText.isVisible = false
                    navigationPanel.isVisible = true

                    // Same duration arithmetic and non-empty precondition as the first branch:
                    // 5430 seconds shows 1 hr 30 min.
                    val duration = routes[0].directionsRoute.duration()!!
                    val hours = (duration / 3600).toInt()
                    val minutes = ((duration % 3600) / 60).toInt()
                    durationText.text =
                        java.lang.String.format("%d hr %d min", hours, minutes)

                    // Display distance
                    val distance =
                        routes[0].directionsRoute.distance() * 0.001 // convert to km
                    distanceText.text =
                        java.lang.String.format("%d km", distance.toInt())

                    // Attach the routes observer
                    activity.mapboxNavigation.registerRoutesObserver(activity.routeUpdateListener)

                    // Feed the new route to the viewport data source
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    activity.viewportDataSource.evaluate()

                    // Zoom to the route overview
                    NavigationCamera(
                        activity.mapboxMap,
                        mapView.camera,
                        activity.viewportDataSource
                    ).requestNavigationCameraToOverview()
                }
            }
            else -> {
                // Any kind other than 5 or 8 must carry a VoiceMapNavigationActivity; this branch
                // also hides the search layout and draws with RouteRenderConsumer.
                val activity = payload as VoiceMapNavigationActivity
                activity.mapboxNavigation.setNavigationRoutes(routes)
                // Remember the latest routes
                RouteHolder.currentRoutes = routes
                activity.routeLineApi.setNavigationRoutes(routes, RouteRenderConsumer(activity, 0))
                with(activity.binding) {
                    // Show navigation controls
                    durationText.isVisible = true
                    distanceText.isVisible = true
                    hintText.isVisible = false
                    searchLayout.isVisible = false
                    navigationPanel.isVisible = true

                    // Same truncating arithmetic: 7199 seconds gives 1 hour and (3599 / 60) = 59
                    // minutes, shown as 1 hr 59 min.
                    val duration = routes[0].directionsRoute.duration()!!
                    val hours = (duration / 3600).toInt()
                    val minutes = ((duration % 3600) / 60).toInt()
                    durationText.text =
                        java.lang.String.format("%d hr %d min", hours, minutes)

                    // Display distance
                    val distance =
                        routes[0].directionsRoute.distance() * 0.001 // convert to km
                    distanceText.text =
                        java.lang.String.format("%d km", distance.toInt())

                    // Attach the routes observer
                    activity.mapboxNavigation.registerRoutesObserver(activity.navigationListener)

                    // Feed the new route to the viewport data source
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    activity.viewportDataSource.evaluate()

                    // Zoom to the route overview
                    NavigationCamera(
                        activity.mapboxMap,
                        mapView.camera,
                        activity.viewportDataSource
                    ).requestNavigationCameraToOverview()
                }
            }
        }
    }

    /**
     * Kind 19 wraps the module's parent in a new scope, kind 22 binds the payload dispatcher to
     * the default key, kind 23 builds an application component from another provider's result, and
     * every other kind delegates to a component source.
     */
    override fun provide(): Any? {
        when (kind) {
            19-> {
                val module = payload as ComponentModule
                return ModuleScope(module.parent as ComponentModule)
            }
            22-> {
                val key = ComponentKeys.DEFAULT
                ComponentChecks.requireNonNull(key)
                return BoundComponent(payload as NavigationTaskDispatcher, key)
            }
            23-> {
                // Nested provide: the provider in payload supplies the Application, so its own
                // provide decides how that Application is obtained.
                val application = (payload as ComponentProvider).provide() as Application
                return ApplicationComponent(application)
            }
            else-> {
                // A null source fails with IllegalStateException instead of returning null.
                val source = payload as ComponentSource?
                if (source == null) {
                    throw IllegalStateException()
                }
                return source.provide()
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: NavigationTaskDispatcher? = null
    }
}
