/*
 * Fills one Koin module with the definitions that part selects, so the app's graph can be split
 * over several modules built from the same class. Each definition calls a ServiceFactory or
 * DefinitionFactory instance with the resolving scope and the parameters passed at lookup. It then
 * casts the result to the type it is registered under. Koin resolves definitions when they are
 * first requested, so order here and across modules does not matter, as long as every needed type
 * is in some loaded module.
 */
package app.di

import android.location.Geocoder
import app.search.AddRecentSearchUseCase
import app.search.FetchRecentSearchesUseCase
import app.search.DeleteRecentSearchUseCase
import app.search.DeleteAllRecentSearchesUseCase
import app.billing.BillingManager
import app.database.RecentSearchDao
import app.database.SavedLocationDao
import app.location.LocationClient
import app.location.LocationProvider
import app.saved.SavedLocationRepository
import app.search.RecentSearchRepository
import app.source.AddSavedLocationUseCase
import app.source.DeleteSavedLocationUseCase
import app.source.FetchSavedLocationsUseCase
import app.source.DeleteAllSavedLocationsUseCase
import app.usecase.EndSubscriptionBillingUseCase
import app.location.GetLocationUseCase
import app.usecase.PurchaseSubscriptionUseCase
import app.usecase.QueryActiveSubscriptionUseCase
import app.usecase.QuerySubscriptionsUseCase
import app.usecase.StartSubscriptionBillingUseCase
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.GPSMapDrivingDirectionDataBase
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The body of one Koin module; part picks which definitions it holds. Every body comes from
 * ServiceFactory (services, Room) or DefinitionFactory (billing manager, view models).
 * 1: platform and location services, 2: Room, DAOs, repositories, data sources, 3: use cases,
 * 4: view models. The billing manager is one instance, shared by every billing use case.
 */
class ModuleDefinitions(private val part: Int) : (Module) -> Unit {

    /**
     * Implementing (Module) -> Unit lets an instance stand where Koin expects a module
     * declaration, since Kotlin accepts it for Module.() -> Unit; Koin calls it once while
     * building the module.
     */
    override fun invoke(module: Module) {
        module.apply {
            // Parts 1, 2 and 3 pick their own branches; every other value, 4 as well as 0 or 7,
            // falls through to the view model definitions.
            when (part) {
                1 -> {
                    // Inside each lambda, this is the Koin Scope and it is the ParametersHolder
                    // given at lookup, both forwarded unchanged. The cast sets the lambda's return
                    // type, which single uses as the registration key. Without the cast the
                    // definition would be keyed as Any, and a lookup for LocationClient would not
                    // find it.
                    single { ServiceFactory(0)(this, it) as LocationClient }
                    single { ServiceFactory(1)(this, it) as LocationProvider }
                    single { ServiceFactory(2)(this, it) as Geocoder }
                    // A single: one BillingManager per Koin container, created on first request
                    // and reused after that.
                    single { DefinitionFactory(11)(this, it) as BillingManager }
                }
                2 -> {
                    // The database, DAOs and repositories are singles, so every consumer shares
                    // one instance; the database is built on first use, not at start.
                    single { ServiceFactory(19)(this, it) as GPSMapDrivingDirectionDataBase }
                    single { ServiceFactory(20)(this, it) as RecentSearchDao }
                    single { ServiceFactory(21)(this, it) as SavedLocationDao }
                    single { ServiceFactory(3)(this, it) as RecentSearchRepository }
                    single { ServiceFactory(4)(this, it) as SavedLocationRepository }
                    // factory builds a new object on every injection, unlike the singles above.
                    factory { ServiceFactory(5)(this, it) as FetchSavedLocationsUseCase }
                    factory { ServiceFactory(6)(this, it) as DeleteSavedLocationUseCase }
                    factory { ServiceFactory(7)(this, it) as DeleteAllSavedLocationsUseCase }
                    factory { ServiceFactory(8)(this, it) as AddSavedLocationUseCase }
                }
                3 -> {
                    // Indices do not follow list order: GetLocationUseCase uses 10 while
                    // StartSubscriptionBillingUseCase uses 9, so match each index to its type, not
                    // to its place in the list.
                    factory { ServiceFactory(10)(this, it) as GetLocationUseCase }
                    factory { ServiceFactory(9)(this, it) as StartSubscriptionBillingUseCase }
                    factory { ServiceFactory(11)(this, it) as QuerySubscriptionsUseCase }
                    factory { ServiceFactory(12)(this, it) as PurchaseSubscriptionUseCase }
                    factory { ServiceFactory(13)(this, it) as QueryActiveSubscriptionUseCase }
                    factory { ServiceFactory(14)(this, it) as EndSubscriptionBillingUseCase }
                    factory { ServiceFactory(15)(this, it) as FetchRecentSearchesUseCase }
                    factory { ServiceFactory(16)(this, it) as DeleteRecentSearchUseCase }
                    factory { ServiceFactory(17)(this, it) as DeleteAllRecentSearchesUseCase }
                    factory { ServiceFactory(18)(this, it) as AddRecentSearchUseCase }
                }
                else -> {
                    // viewModel ties each instance to the requesting owner's ViewModelStore, so it
                    // survives configuration changes and is shared by requests from that same
                    // owner.
                    viewModel { DefinitionFactory(12)(this, it) as app.subscription.SubscriptionViewModel }
                    viewModel { DefinitionFactory(13)(this, it) as app.satellitemap.ui.GeocodeViewModel }
                    viewModel { DefinitionFactory(14)(this, it) as app.mylocation.MyLocationViewModel }
                    // Three classes named LocationViewModel, in app.zennono, nearbyplaces and
                    // app.weather.ui, are distinct types and so distinct keys; the full names keep
                    // each cast pointing at the intended class.
                    viewModel { DefinitionFactory(15)(this, it) as app.zennono.LocationViewModel }
                    viewModel { DefinitionFactory(16)(this, it) as app.compass.CompassViewModel }
                    viewModel { DefinitionFactory(17)(this, it) as nearbyplaces.LocationViewModel }
                    viewModel { DefinitionFactory(18)(this, it) as app.evbetix.callbacks.AddressViewModel }
                    viewModel { DefinitionFactory(19)(this, it) as app.navigation.RouteFinderViewModel }
                    viewModel { DefinitionFactory(20)(this, it) as app.weather.ui.LocationViewModel }
                    viewModel { DefinitionFactory(21)(this, it) as app.zenrotro.AreaMeasurementViewModel }
                    viewModel { DefinitionFactory(22)(this, it) as trafficmap.TrafficMapViewModel }
                    viewModel { DefinitionFactory(23)(this, it) as app.brimetix.BrimeTixViewModel }
                    viewModel { DefinitionFactory(24)(this, it) as app.splash.SplashViewModel }
                    viewModel { DefinitionFactory(25)(this, it) as app.dispatch.LanguageViewModel }
                    viewModel { DefinitionFactory(26)(this, it) as app.dalletro.DalleTroViewModel }
                    viewModel { DefinitionFactory(27)(this, it) as nearbyplaces.NearbyPlacesViewModel }
                    viewModel { DefinitionFactory(28)(this, it) as app.search.RecentSearchViewModel }
                    viewModel { DefinitionFactory(29)(this, it) as app.savedlocation.SavedLocationViewModel }
                }
            }
        }
    }
}
