/*
 * Gathers several deferred actions behind one no-argument function, chosen by kind. Kind 0 closes
 * the DalleTro loading dialog and opens the map at a famous place's coordinates with its name.
 * Kind 3 closes the nearby-places dialog and opens the route map at a geoapify feature's position.
 * Kinds 1, 2, 4, 5 and 6 do nothing. Any other kind builds, from a serial descriptor and a Json
 * instance, a map from each alternative element name to its element index.
 */
package app.dalletro

import android.app.Dialog
import android.content.Intent
import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Feature
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import json.Json
import json.JsonException
import json.JsonNames
import json.JsonNamesMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * kind decides how first and second are cast. Branches 0 to 6 return Unit; any other kind returns
 * the element-name map.
 */
class DispatchFunction(private val kind: Int, private val first: Any?, private val second : Any?): () -> Any? {

    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as DalleTroActivity).apply {
                    // second must be the FamousPlaceItemModel that was picked;
                    // FamousPlaceClickAction passes it together with the activity.
                    val model = second as FamousPlaceItemModel
                    (dialogLazy.value as Dialog).dismiss()
                    startActivity(
                        Intent(this, DalleTroMapActivity::class.java).putExtra("latitude", model.latitude).putExtra("longitude", model.longitude).putExtra("places", model.name))
                }
            }
            1 -> return Unit
            2 -> return Unit
            3 -> {
                (first as NearbyGeoApifyActivity).apply {
                    val feature = second as Feature
                    dialogLazy.value.dismiss()
                    // localName comes from the activity itself, and the coordinates come from the
                    // feature's properties.
                    startActivity(
                        Intent(this, NearbyRouteMapActivity::class.java).putExtra("localName", localName).putExtra("latitude", feature.properties.lat).putExtra("longitude", feature.properties.lon)
                    )
                }
            }
            4 -> return Unit
            5 -> return Unit
            6 -> return Unit
            else -> {
                // Map every alternative element name to its index, rejecting names used twice
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val indexByName: MutableMap<String, Int> = LinkedHashMap()
                JsonNamesMap.namingStrategy(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    // singleOrNull yields null when an element has no JsonNames annotation or has
                    // more than one, so such an element adds no names.
                    val jsonNames = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    val names = jsonNames?.names
                    if (names != null) {
                        for (name in names) {
                            val kind: String = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // Any name already in the map throws, even when it repeats on the same
                            // element; for example, names [a] on index 0 and [a] on index 2 fail
                            // while index 2 is processed.
                            if (indexByName.containsKey(name)) throw JsonException("The suggested name '$name' for $kind ${descriptor.getElementName(index)} is already one of the names for $kind ${descriptor.getElementName(indexByName.getValue(name))} in $descriptor")
                            // The LinkedHashMap keeps names in the order the elements declare
                            // them.
                            indexByName[name] = index
                        }
                    }
                }
                // When no element declares alternative names, an empty map is returned in place of
                // the mutable one.
                return if (indexByName.isEmpty()) emptyMap<String, Int>() else indexByName
            }
        }
        return Unit
    }
}
