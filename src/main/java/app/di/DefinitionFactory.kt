/*
 * Builds objects for a Koin module, or performs one step of a fold over a coroutine context,
 * depending on an integer kind fixed at construction. For kind 0, kinds 11 to 28 and the fallback,
 * the first argument is a Koin Scope. Their constructor dependencies are resolved through
 * Scope.get with no qualifier and no parameters, and the second argument is ignored. Kinds 1 to 10
 * treat the arguments as accumulators, flags, CoroutineContext values or a ThreadState, and return
 * the next accumulator value. Arguments are cast inside each branch, so an argument of the wrong
 * type throws ClassCastException only when that branch runs.
 */
package app.di

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.zenrotro.AreaMeasurementViewModel
import app.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.ThreadContextElement
import app.coroutines.CombinedContext
import app.coroutines.ThreadState
import app.source.AddSavedLocationUseCase
import app.source.DeleteSavedLocationUseCase
import app.source.FetchSavedLocationsUseCase
import app.source.DeleteAllSavedLocationsUseCase
import app.search.AddRecentSearchUseCase
import app.search.FetchRecentSearchesUseCase
import app.search.DeleteRecentSearchUseCase
import app.search.DeleteAllRecentSearchesUseCase
import app.dispatch.LanguageViewModel
import app.usecase.PurchaseSubscriptionUseCase
import app.usecase.EndSubscriptionBillingUseCase
import app.usecase.QuerySubscriptionsUseCase
import app.usecase.QueryActiveSubscriptionUseCase
import app.usecase.StartSubscriptionBillingUseCase
import app.dalletro.DalleTroViewModel
import app.location.GetLocationUseCase
import app.savedlocation.SavedLocationViewModel
import app.subscription.SubscriptionViewModel
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the function type (Any?, Any?) -> Any?, so an instance can be passed wherever a
 * two-argument lambda is expected, such as a fold operation or a definition builder.
 */
class DefinitionFactory(
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override
    /**
     * Kinds 0 to 28 are handled below; any other value, including a negative one, builds
     * SavedLocationViewModel from the scope.
     */
    operator fun invoke(
        first: Any?,
        second: Any?,
    ): Any? = when (this.kind) {
        0 -> KoinFragmentFactory(first as Scope)
        // A null or non-Boolean first argument throws at the cast.
        1 -> first as Boolean
        // CoroutineContext.plus replaces any element that has the same key, so the result holds at
        // most one element per key.
        2 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        3 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        // Uses equals, so two nulls compare equal.
        4 -> (first == second)
        // Increments the counter, so 3 becomes 4; Int.MAX_VALUE wraps to Int.MIN_VALUE.
        5 -> (first as Int) + 1
        // Counts ThreadContextElement entries during a fold. A non-thread element returns the
        // accumulator unchanged. A thread element turns an accumulator of 2 into 3, and with a
        // null or non-Int accumulator the count defaults to 1 and yields 2.
        6 -> {
            val element = second as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // a count of 0 means the single element itself is returned
                val count = first as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                first
            }
        }
        // Keeps the first ThreadContextElement seen: a non-null accumulator is returned as is;
        // otherwise the element is returned if it is a thread element, and null if not.
        7 -> {
            val found = first as ThreadContextElement<*>?
            val element = second as CoroutineContext.Element
            found ?: element as? ThreadContextElement<*>
        }
        // Installs each thread element's value for state.context and records how to undo it.
        // Non-thread elements leave the state untouched.
        8 -> {
            val state = first as ThreadState
            val context = second as CoroutineContext.Element
            if (context is ThreadContextElement<*>) {
                val oldValue = context.updateThreadContext(state.context)
                // The old value and the element are written at the same index before the
                // post-increment, so each saved value stays paired with the element that produced
                // it.
                state.values[state.index] = oldValue
                state.elements[state.index++] = context
            }
            state
        }
        // Builds comma-separated text from the elements' toString: "" with A gives "A", and "A"
        // with B gives "A, B".
        9 -> {
            val acc = first as String
            val element = second as CoroutineContext.Element
            when {
                acc.isEmpty() -> element.toString()
                else -> acc + ", " + element
            }
        }
        // Fold step for adding one element to a context. Removing the element's key first means a
        // duplicate key replaces the old entry instead of appearing twice.
        10 -> {
            val acc = first as CoroutineContext
            val element = second as CoroutineContext.Element
            val removed = acc.minusKey(element.key)
            when (removed) {
                // Nothing else remains, so the element stands alone.
                EmptyCoroutineContext -> element
                else -> {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = removed[ContinuationInterceptor]
                    when {
                        // With no interceptor present, the element is simply combined with the
                        // rest.
                        interceptor == null -> CombinedContext(element, removed)
                        else -> {
                            // The interceptor is taken out before recombining so it is not
                            // included twice.
                            val left = removed.minusKey(ContinuationInterceptor)
                            when {
                                // The interceptor was the only other entry, so it is paired
                                // directly with the element.
                                left === EmptyCoroutineContext -> CombinedContext(interceptor, element)
                                else -> {
                                    // Example: an accumulator of A plus interceptor I, with
                                    // element B, gives CombinedContext(B, A) wrapped as
                                    // CombinedContext(I, that).
                                    val combined = CombinedContext(element, left)
                                    CombinedContext(interceptor, combined)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the Android context registered with this Koin application.
        11 -> BillingManager((first as Scope).androidContext())

        // Each use case is resolved separately from the same scope, in argument order.
        12 -> SubscriptionViewModel(
            startSubscriptionBillingUseCase = (first as Scope).get(StartSubscriptionBillingUseCase::class, null, null),
            endSubscriptionBillingUseCase = (first as Scope).get(EndSubscriptionBillingUseCase::class, null, null),
            queryActiveSubscriptionUseCase = (first as Scope).get(QueryActiveSubscriptionUseCase::class, null, null),
            querySubscriptionsUseCase = (first as Scope).get(QuerySubscriptionsUseCase::class, null, null),
            purchaseSubscriptionUseCase = (first as Scope).get(PurchaseSubscriptionUseCase::class, null, null)
        )

        // Kinds 13, 14, 16, 17 and 19 to 23 share this shape: a Geocoder and a GetLocationUseCase
        // from the scope, passed by name.
        13 -> app.satellitemap.ui.GeocodeViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(
                GetLocationUseCase::class,
                null,
                null
            )
        )

        14 -> app.mylocation.MyLocationViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(
                GetLocationUseCase::class,
                null,
                null
            )
        )

        // The Geocoder result is not used, but Koin still throws if no Geocoder definition can be
        // resolved.
        15 -> {
            val scope = first as Scope
            scope.get<Geocoder>(Geocoder::class, null, null)
            val getLocationUseCase: GetLocationUseCase = scope.get(GetLocationUseCase::class, null, null)
            val viewModel = app.zennono.LocationViewModel()
            // bind the location use case to the view model's scope
            getLocationUseCase().flowOn(Dispatchers.Default).launchIn(viewModel.viewModelScope)
            viewModel
        }

        16 -> app.compass.CompassViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
        )

        17 -> nearbyplaces.LocationViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
        )

        // Same steps as kind 15, applied to AddressViewModel.
        18 -> {
            val scope = first as Scope
            scope.get<Geocoder>(Geocoder::class, null, null)
            val getLocationUseCase: GetLocationUseCase = scope.get(GetLocationUseCase::class, null, null)
            val viewModel = app.evbetix.callbacks.AddressViewModel()
            // bind the location use case to the view model's scope
            getLocationUseCase().flowOn(Dispatchers.Default).launchIn(viewModel.viewModelScope)
            viewModel
        }

        19 -> app.navigation.RouteFinderViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
        )

        20 -> app.weather.ui.LocationViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
        )
        21 -> {
            AreaMeasurementViewModel(
                geocoder = (first as Scope).get(Geocoder::class, null, null),
                getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
            )
        }

        22 -> trafficmap.TrafficMapViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
        )

        23 -> app.brimetix.BrimeTixViewModel(
            geocoder = (first as Scope).get(Geocoder::class, null, null),
            getLocationUseCase = (first as Scope).get(GetLocationUseCase::class, null, null)
        )

        // Takes the Application and three of the use cases that kind 12 uses, but not the
        // query-all or purchase ones.
        24 -> app.splash.SubscriptionViewModel(
            app = (first as Scope).androidApplication(),
            startBillingUseCase = (first as Scope).get(StartSubscriptionBillingUseCase::class, null, null),
            queryActiveSubscriptionUsecase = (first as Scope).get(QueryActiveSubscriptionUseCase::class, null, null),
            endSubscriptionBillingUseCase = (first as Scope).get(EndSubscriptionBillingUseCase::class, null, null),
        )

        // Kinds 25 to 27 need only the Application from androidApplication.
        25 -> LanguageViewModel((first as Scope).androidApplication())
        26 -> DalleTroViewModel(app = (first as Scope).androidApplication())
        27 -> nearbyplaces.NearbyPlacesViewModel(
            application = (first as Scope).androidApplication()
        )

        // Arguments are positional, so their order of fetch, add, delete and delete-all must match
        // the constructor's parameter order; the fallback branch follows the same order.
        28 -> app.search.RecentSearchViewModel(
            (first as Scope).get(FetchRecentSearchesUseCase::class, null, null),
            (first as Scope).get(AddRecentSearchUseCase::class, null, null),
            (first as Scope).get(DeleteRecentSearchUseCase::class, null, null),
            (first as Scope).get(DeleteAllRecentSearchesUseCase::class, null, null)
        )
        else -> SavedLocationViewModel(
            (first as Scope).get(FetchSavedLocationsUseCase::class, null, null),
            (first as Scope).get(AddSavedLocationUseCase::class, null, null),
            (first as Scope).get(DeleteSavedLocationUseCase::class, null, null),
            (first as Scope).get(DeleteAllSavedLocationsUseCase::class, null, null)
        )
    }
}
