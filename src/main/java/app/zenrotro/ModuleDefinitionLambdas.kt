package app.zenrotro

import android.animation.Animator
import android.content.res.Resources
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.animation.AnimatorKt
import androidx.datastore.core.CorruptionException
import androidx.room.RoomRawQuery
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.util.getColumnIndexOrThrow
import androidx.savedstate.serialization.SavedStateConfig_androidKt
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

/**
 * kind picks one behaviour. p1 must be the type that branch casts to, or a ClassCastException is
 * thrown.
 */
class ModuleDefinitionLambdas(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val builder = p1 as GeoJsonSource.Builder
            Unit
        }
        1 -> {
            val builder = p1 as GeoJsonSource.Builder
            Unit
        }
        2 -> {
            val dsl = p1 as LineLayerDsl
            // Red outline, 3.0 wide.
            dsl.lineColor("#ff0000")
            dsl.lineWidth(3.0)
            Unit
        }
        3 -> {
            val dsl = p1 as FillLayerDsl
            // The same red fill at 30% opacity, so the map stays visible beneath it.
            dsl.fillColor("#ff0000")
            dsl.fillOpacity(0.3)
            Unit
        }
        4 -> KoinApplicationExtKt.a(p1 as Module)
        5 -> BeanDefinition.a(p1 as M3.c)
        6 -> {
            val builder = p1 as LocationComponentSettings.Builder
            builder.setEnabled(true)
            // Enables the location component with a 2D puck that uses a bearing image.
            builder.setLocationPuck(LocationPuck2D(bearingImage = ImageHolder.from(2131231264)))
            Unit
        }
        7 -> (p1 as N3.k).iterator()
        8 -> {
            val e = p1 as CorruptionException
            // Corruption is logged as a warning, and the value below is returned instead of
            // rethrowing.
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
            U1.k.b_2
        }
        // Safe casts yield null when p1 is not that type, rather than throwing.
        9 -> (p1 as v3.h_2) as? R3.y_2
        10 -> (p1 as v3.h_2) as? R3.b0
        // Always 300, whatever p1 is.
        11 -> 300L
        // Identity: p1 is returned unchanged.
        12 -> p1
        13 -> SystemBarStyle.Companion.c(p1 as Resources)
        14 -> SystemBarStyle.Companion.b(p1 as Resources)
        15 -> SystemBarStyle.Companion.a(p1 as Resources)
        16 -> GlobalSnapshot.a(p1)
        17 -> SnapshotKt.d(p1 as SnapshotIdSet)
        18 -> AnimatorKt.b(p1 as Animator)
        19 -> AnimatorKt.a(p1 as Animator)
        20 -> RoomRawQuery.a(p1 as SQLiteStatement)
        21 -> TransactorKt.a(p1 as SQLiteStatement)
        22 -> TriggerBasedInvalidationTracker.b(p1 as SQLiteStatement)
        23 -> SavedStateConfig_androidKt.a(p1 as List<*>)
        24 -> {
            val builder = p1 as LocationComponentSettings.Builder
            builder.setEnabled(true)
            // Like kind 6, but it turns on pulsing instead of setting a custom puck.
            builder.setPulsingEnabled(true)
            Unit
        }
        25 -> {
            val builder = p1 as e4.a
            // Registers five named entries on the builder, in this order.
            e4.a.a(builder, "JsonPrimitive", h4.m_2(androidx.room.c(13)))
            e4.a.a(builder, "JsonNull", h4.m_2(androidx.room.c(14)))
            e4.a.a(builder, "JsonLiteral", h4.m_2(androidx.room.c(15)))
            e4.a.a(builder, "JsonObject", h4.m_2(androidx.room.c(16)))
            e4.a.a(builder, "JsonArray", h4.m_2(androidx.room.c(17)))
            Unit
        }
        26 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as h4.j
            val builder = StringBuilder()
            i4.x_2.a(builder, key)
            // Produces "key:value", with the key written through the helper before the colon.
            builder.append(':').append(value).toString()
        }
        27 -> {
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("DELETE FROM RecentSearchTable")
            // step runs the DELETE once, and finally closes the statement even if step throws.
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        28 -> {
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM RecentSearchTable")
            try {
                // Indexes are looked up by column name, so table column order doesn't matter. A
                // missing column throws.
                val idIndex = getColumnIndexOrThrow(statement, "recentID")
                val addressIndex = getColumnIndexOrThrow(statement, "recentAddress")
                val latitudeIndex = getColumnIndexOrThrow(statement, "recentLatitude")
                val longitudeIndex = getColumnIndexOrThrow(statement, "recentLongitude")
                val list = ArrayList<RecentSearchTable>()
                // Each step advances one row and returns false after the last, so an empty table
                // gives an empty list.
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    val address = statement.getText(addressIndex)
                    val latitude = statement.getDouble(latitudeIndex)
                    val longitude = statement.getDouble(longitudeIndex)
                    list.add(RecentSearchTable(id, address, latitude, longitude))
                }
                list
            } finally {
                statement.close()
            }
        }
        else -> {
            val connection = p1 as SQLiteConnection
            // Same pattern as kind 27, applied to SavedLocationTable.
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
