package app.zenrotro

import app.dialogs.hideKeyboard
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Collects the search results for the query on the IO dispatcher, then hides the keyboard.
internal suspend fun collectSearch(activity: AreaMeasurementMapActivity, query: String) {
	val searchResults = activity.viewModelLazy.value.getSearchResults(query)
	// flowOn moves only the upstream work to IO. The collector still runs in the caller's context.
	val resultsOnIo = searchResults.flowOn(Dispatchers.IO)
	resultsOnIo.collect(SearchResultCollector(activity, 0))
	// Runs only after the flow completes.
	hideKeyboard(activity)
}
