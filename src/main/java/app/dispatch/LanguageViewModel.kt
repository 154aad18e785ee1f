package app.dispatch

import android.app.Application
import androidx.lifecycle.ViewModel
import app.dialogs.getAppLanguages
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LanguageViewModel(application: Application) : ViewModel() {
    private val languages = MutableStateFlow(emptyList<AppLanguageModel>())
    val languageFlow = languages.asStateFlow()
    /**
     * Mutating this list never emits on languageFlow.
     */
    var items: ArrayList<AppLanguageModel> = ArrayList<AppLanguageModel>()

    init {
        // Set inside the constructor, so collectors never see the initial empty list.
        languages.value = getAppLanguages(application)
        items = getAppLanguages(application)
    }

    /**
     * Shows the languages whose English or native name contains query, ignoring case, with the
     * selection kept in items. An empty query shows them all.
     */
    fun filter(query: String) {
        languages.value = items.filter { it.name.contains(query, true) || it.text.contains(query, true) }
    }

}
