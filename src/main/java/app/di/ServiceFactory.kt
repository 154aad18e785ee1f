/*
 * Builds one dependency per call for Koin, and the constructor's type number chooses which one.
 * Each call runs the matching when branch and returns a new object. Constructor arguments come
 * from scope.get(), so each required type must already be resolvable in the same Koin graph. The
 * DAO branches need a GPSMapDrivingDirectionDataBase resolvable from the scope, which branch 19
 * can build.
 */
package app.di

import android.location.Geocoder
import androidx.room.Room
import app.search.AddRecentSearchUseCase
import app.search.FetchRecentSearchesUseCase
import app.search.DeleteRecentSearchUseCase
import app.search.DeleteAllRecentSearchesUseCase
import app.location.LocationClient
import app.location.LocationProvider
import app.saved.SavedLocationRepository
import app.search.RecentSearchRepository
import app.source.AddSavedLocationUseCase
import app.source.DeleteSavedLocationUseCase
import app.source.FetchSavedLocationsUseCase
import app.source.DeleteAllSavedLocationsUseCase
import app.usecase.PurchaseSubscriptionUseCase
import app.usecase.EndSubscriptionBillingUseCase
import app.usecase.QuerySubscriptionsUseCase
import app.usecase.QueryActiveSubscriptionUseCase
import app.usecase.StartSubscriptionBillingUseCase
import app.location.GetLocationUseCase
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.GPSMapDrivingDirectionDataBase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition function shape, so an instance can be passed wherever a definition
 * lambda is expected; type is fixed at construction.
 */
class ServiceFactory(private val type: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The result is typed Any, so the type it is registered under decides how callers see it;
        // for example, type 4 yields a SavedLocationRepository.
        return when (type) {
            0 -> LocationClient(scope.androidApplication())
            1 -> LocationProvider(scope.androidApplication())
            2 -> Geocoder(scope.androidApplication())
            // scope.get() infers the wanted type from the constructor parameter, so resolution
            // fails at runtime if nothing provides that type.
            3 -> RecentSearchRepository(scope.get())
            4 -> SavedLocationRepository(scope.get())
            5 -> FetchSavedLocationsUseCase(scope.get())
            6 -> DeleteSavedLocationUseCase(scope.get())
            7 -> DeleteAllSavedLocationsUseCase(scope.get())
            8 -> AddSavedLocationUseCase(scope.get())
            // Subscription services
            9 -> StartSubscriptionBillingUseCase(scope.get())
            10 -> GetLocationUseCase(scope.get())
            11 -> QuerySubscriptionsUseCase(scope.get())
            12 -> PurchaseSubscriptionUseCase(scope.get())
            13 -> QueryActiveSubscriptionUseCase(scope.get())
            14 -> EndSubscriptionBillingUseCase(scope.get())
            15 -> FetchRecentSearchesUseCase(scope.get())
            16 -> DeleteRecentSearchUseCase(scope.get())
            17 -> DeleteAllRecentSearchesUseCase(scope.get())
            18 -> AddRecentSearchUseCase(scope.get())
            // Builds a Room database stored under this file name, using the application context
            // taken from the scope.
            19 ->
                Room.databaseBuilder(
                                scope.androidContext(),
                                GPSMapDrivingDirectionDataBase::class.java,
                                "GPSMapDrivingDirectionDataBase"
                        )
                        .build()
            // Takes the database from the scope rather than building another, so DAOs come from
            // whatever instance Koin supplies; any type outside 0 to 20, such as 21 or -1, falls
            // to the else branch and returns the saved-location DAO.
            20 -> scope.get<GPSMapDrivingDirectionDataBase>().recentSearchDao()
            else -> scope.get<GPSMapDrivingDirectionDataBase>().savedLocationDao()
        }
    }
}
