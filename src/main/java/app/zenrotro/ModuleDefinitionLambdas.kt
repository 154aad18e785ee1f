/*
 * Collects unrelated single-argument callbacks into one function type, with kind choosing the
 * callback. The callbacks style Mapbox layers, set up the location component, handle a DataStore
 * corruption, pick coroutine dispatchers, build JSON descriptors and strings, and run Room SQL
 * statements. Most branches return Unit. Kinds 7 to 12, 26 and 28 return a value.
 */
package app.zenrotro

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import dispatch.SwitchProvider
import json.DeferredDescriptor
import json.JsonElement
import json.StringOps
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * kind picks one behaviour. arg must be the type that branch casts to, or a ClassCastException is
 * thrown.
 */
class ModuleDefinitionLambdas(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0 and 1 only cast the builder and leave it unchanged.
            arg as GeoJsonSource.Builder
            Unit
        }
        1 -> {
            arg as GeoJsonSource.Builder
            Unit
        }
        2 -> {
            val dsl = arg as LineLayerDsl
            // Draws the line in red with width 3.0.
            dsl.lineColor("#ff0000")
            dsl.lineWidth(3.0)
            Unit
        }
        3 -> {
            val dsl = arg as FillLayerDsl
            // Fills the area in red at 30% opacity.
            dsl.fillColor("#ff0000")
            dsl.fillOpacity(0.3)
            Unit
        }
        4 -> Unit
        5 -> Unit
        6 -> {
            val builder = arg as LocationComponentSettings.Builder
            builder.setEnabled(true)
            // Enables the location component and uses ic_location_puck as the puck's bearing
            // image.
            builder.setLocationPuck(LocationPuck2D(bearingImage = ImageHolder.from(R.drawable.ic_location_puck)))
            Unit
        }
        // Returns a fresh iterator over the given sequence.
        7 -> (arg as Sequence<*>).iterator()
        8 -> {
            val e = arg as CorruptionException
            // Logs the corruption and returns the session config serializer's defaultValue in
            // place of the unreadable data.
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
            sessions.ConfigSerializer.defaultValue
        }
        // Safe casts yield null when arg is not that type, rather than throwing.
        9 -> (arg as CoroutineContext.Element) as? CoroutineDispatcher
        10 -> (arg as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        // Always 300, whatever arg is.
        11 -> 300L
        // Identity: arg is returned unchanged.
        12 -> arg
        // Kinds 13 to 23 ignore arg and return Unit.
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> {
            val builder = arg as LocationComponentSettings.Builder
            builder.setEnabled(true)
            // Kind 24 enables the location component and also turns on pulsing.
            builder.setPulsingEnabled(true)
            Unit
        }
        25 -> {
            val builder = arg as ClassSerialDescriptorBuilder
            // Elements are indexed in the order they are added, so JsonPrimitive is 0 and
            // JsonArray is 4. Each element's descriptor is deferred through SwitchProvider 13 to
            // 17.
            builder.element("JsonPrimitive", DeferredDescriptor(SwitchProvider(13)))
            builder.element("JsonNull", DeferredDescriptor(SwitchProvider(14)))
            builder.element("JsonLiteral", DeferredDescriptor(SwitchProvider(15)))
            builder.element("JsonObject", DeferredDescriptor(SwitchProvider(16)))
            builder.element("JsonArray", DeferredDescriptor(SwitchProvider(17)))
            Unit
        }
        26 -> {
            val entry = arg as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // The key is written through StringOps.printQuoted, and then a colon and the value's
            // toString follow. The key must be a String and the value a JsonElement, or the casts
            // throw.
            StringOps.printQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
        27 -> {
            val connection = arg as SQLiteConnection
            val statement = connection.prepare("DELETE FROM RecentSearchTable")
            try {
                // One step runs the delete and removes every row. The finally block closes the
                // statement even if the step throws.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        28 -> {
            val connection = arg as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM RecentSearchTable")
            try {
                // Column indices are looked up by name once, before any row is read. A missing
                // column throws.
                val idIndex = getColumnIndexOrThrow(statement, "recentID")
                val addressIndex = getColumnIndexOrThrow(statement, "recentAddress")
                val latitudeIndex = getColumnIndexOrThrow(statement, "recentLatitude")
                val longitudeIndex = getColumnIndexOrThrow(statement, "recentLongitude")
                val list = ArrayList<RecentSearchTable>()
                // step returns false after the last row, so an empty table gives an empty list.
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    val address = statement.getText(addressIndex)
                    val latitude = statement.getDouble(latitudeIndex)
                    val longitude = statement.getDouble(longitudeIndex)
                    list.add(RecentSearchTable(id, address, latitude, longitude))
                }
                // The list is the branch's result. The finally block still closes the statement
                // before it is returned.
                list
            } finally {
                statement.close()
            }
        }
        else -> {
            // Every kind not matched above deletes all rows of SavedLocationTable. This includes
            // negative kinds and kinds above 28.
            val connection = arg as SQLiteConnection
            val statement = connection.prepare("DELETE FROM SavedLocationTable")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }

}
