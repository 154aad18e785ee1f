/*
 * Reads the saved-location table through the DAO reached via
 * fetchSavedLocations.repository.database, not through a method on the use case. The collection
 * starts once in init and stops when the view model is cleared. uiState changes only when that
 * flow emits or fails.
 */
package app.savedlocation

import androidx.lifecycle.viewModelScope
import app.dispatch.SwitchCollector
import app.search.ListState
import app.source.AddSavedLocationUseCase
import app.source.DeleteSavedLocationUseCase
import app.source.FetchSavedLocationsUseCase
import app.source.DeleteAllSavedLocationsUseCase
import app.viewmodel.BaseViewModel
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The saved locations: uiState follows the table (a ListSnapshot after each change, an Error when
 * the query fails). The use cases insert and delete rows.
 */
@Suppress("UNCHECKED_CAST")
class SavedLocationViewModel(
    val fetchSavedLocations: FetchSavedLocationsUseCase,
    val addSavedLocation: AddSavedLocationUseCase,
    val deleteSavedLocation: DeleteSavedLocationUseCase,
    val deleteAllSavedLocations: DeleteAllSavedLocationsUseCase
) : BaseViewModel() {
    @JvmField
    val uiState = MutableStateFlow<ListState>(ListState.Loading)

    init {
        // catch comes before collect, so a failing query goes to the error handler instead of
        // ending the coroutine with an exception. Exceptions thrown inside the collector are not
        // caught by it.
        viewModelScope.launch {
            (fetchSavedLocations.repository.database.savedLocationDao().fetchAllSavedLocation() as Flow<List<SavedLocationTable>>)
                .catch(ErrorCatchingSuspend(this@SavedLocationViewModel, null, 0) as suspend FlowCollector<List<SavedLocationTable>>.(Throwable) -> Unit)
                .collect(SwitchCollector(this@SavedLocationViewModel, 8))
        }
    }
}
