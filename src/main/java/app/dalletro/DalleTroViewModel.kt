/*
 * Parses a bundled JSON list of places into models and publishes it as read-only LiveData for the
 * screen to observe.
 */
package app.dalletro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel
import org.json.JSONArray

/** The famous places, read from the famous_places.json file shipped in the assets. */
class DalleTroViewModel(private val app: Application) : AndroidViewModel(app) {
    private val placesData = MutableLiveData<List<FamousPlaceItemModel>>()
    val places: LiveData<List<FamousPlaceItemModel>> = placesData

    /** Loads the list into places: name, coordinates and the drawable named as its image. */
    fun getPlaces() {
        // Reads the whole asset into one string; a missing file or malformed JSON throws instead
        // of leaving places empty.
        val json = JSONArray(app.assets.open("famous_places.json").bufferedReader().use { it.readText() })
        // Setting value directly requires the main thread, so getPlaces must be called there.
        placesData.value = List(json.length()) {
            val place = json.getJSONObject(it)
            // getIdentifier returns 0 when no drawable has the given name.
            FamousPlaceItemModel(
                app.resources.getIdentifier(place.getString("image"), "drawable", app.packageName),
                place.getString("name"),
                place.getDouble("latitude"),
                place.getDouble("longitude")
            )
        }
    }
}
