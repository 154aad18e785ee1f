/*
 * Reads the recent-search table through fetchRecentSearches.repository.dao rather than through a
 * method on the use case. The collection starts once in init and ends when the view model is
 * cleared. Until the first result, observers see Loading.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.dispatch.SwitchCollector
import app.savedlocation.ErrorCatchingSuspend
import app.viewmodel.BaseViewModel
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The search screen's recent searches: uiState follows the table (a ListSnapshot after each change,
 * an Error when the query fails).
 */
@Suppress("UNCHECKED_CAST")
class RecentSearchViewModel(
    val fetchRecentSearches: FetchRecentSearchesUseCase,
    val addRecentSearch: AddRecentSearchUseCase,
    val deleteRecentSearch: DeleteRecentSearchUseCase,
    val deleteAllRecentSearches: DeleteAllRecentSearchesUseCase
) : BaseViewModel() {
    @JvmField
    val uiState = MutableStateFlow<ListState>(ListState.Loading)

    init {
        // catch sits upstream of collect, so only errors from the query reach the handler. An
        // exception thrown inside the collector still ends the coroutine.
        viewModelScope.launch {
            (fetchRecentSearches.repository.dao.fetchAllRecentSearch() as Flow<List<RecentSearchTable>>)
                .catch(ErrorCatchingSuspend(this@RecentSearchViewModel, null, 1) as suspend FlowCollector<List<RecentSearchTable>>.(Throwable) -> Unit)
                .collect(SwitchCollector(this@RecentSearchViewModel, 12))
        }
    }
}
