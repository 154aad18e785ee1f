/*
 * Resolves one of two view models for SaveLocationMapActivity when invoked, so it can stand
 * wherever a no-argument function returning T is expected.
 */
package app.savedlocation

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity
import app.satellitemap.ui.GeocodeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

/**
 * Index 0 yields GeocodeViewModel and any other index yields SavedLocationViewModel. Both are resolved
 * through the activity's Koin scope and ViewModelStore.
 */
internal class ActivityViewModelProvider<T>(
    private val activity: SaveLocationMapActivity,
    private val index: Int
) : Function0<T> {
    /**
     * The cast is unchecked because of erasure: a caller that pairs index 0 with a T other than
     * GeocodeViewModel gets no error here, only a ClassCastException where the result is later
     * used as T.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    override fun invoke(): T {
        val viewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        return (when (index) {
            // The null arguments leave key, qualifier and parameters unset, so each view model
            // class uses its default slot in the store.
            0 -> resolveViewModel(
                GeocodeViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                koinScope,
                null
            )
            else -> resolveViewModel(
                SavedLocationViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                koinScope,
                null
            )
        }) as T
    }
}
