package com.mapbox.navigation.core.trip;

import handlers.Source;
import handlers.SourceHandler;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.ResourceLoadError;
import com.mapbox.common.ResourceLoadResult;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.navigation.core.TripSessionResetCallback;
import com.mapbox.navigation.core.trip.session.MapboxTripSession;
import com.mapbox.navigation.metrics.internal.TelemetryUtilsDelegate;
import com.mapbox.navigation.ui.maps.guidance.junction.JunctionProcessor;
import com.mapbox.navigation.ui.maps.guidance.restarea.RestAreaProcessor;
import com.mapbox.navigation.ui.maps.guidance.signboard.SignboardProcessor;
import com.mapbox.navigation.ui.maps.internal.ui.RouteLineComponent;
import com.mapbox.navigation.ui.maps.route.arrow.api.MapboxRouteArrowView;
import com.mapbox.navigation.ui.maps.route.arrow.model.InvalidPointError;
import com.mapbox.navigation.ui.maps.route.line.api.MapboxRouteLineApi;
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineClearValue;
import com.mapbox.navigation.ui.utils.internal.Provider;
import com.mapbox.navigator.SetRoutesResult;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockActivity;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockDetailActivity;

import components.FailureListener;
import components.LazyValue;

import dependencies.Container;

import executors.SingletonExecutor;

import java.util.concurrent.ScheduledExecutorService;

import values.Unit;

import factories.Factory;

/**
 * One class serves many callback interfaces. kind must match the interface an instance is used
 * through, because several methods send unlisted kinds to a default branch instead of failing.
 */
public final class TripCallbackDispatcher implements TripSessionResetCallback, Expected.Transformer, Provider, Expected.Action, TelemetryUtilsResponseCallback, OnApplyWindowInsetsListener, SourceHandler, FailureListener, Factory {

    // Selects which of the forwarded calls this instance performs.
    public final int kind;

    public TripCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exc) {
        // This ignores kind and only logs; the exception is not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public void handle(Source source) {

    }

    @Override
    public Object create(Container container) {
        // Kinds 19 to 21 return the executor held by the matching field. Every other kind,
        // including kinds meant for other interfaces, returns the shared SingletonExecutor.
        switch (kind) {
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.a_2.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                // Reading the field makes sure ExecutorsRegistrar is initialised.
                LazyValue executor = ExecutorsRegistrar.a_2;
                return SingletonExecutor.INSTANCE;
        }
    }

    @Override
    public Object get() {
        // get ignores kind.
        return RouteLineComponent.d();
    }

    @Override
    public Object invoke(Object obj) {
        // Any kind not listed here reaches SignboardProcessor.a with a Bitmap cast, so a different
        // argument type throws ClassCastException.
        switch (kind) {
            case 1:
                return MapboxTripSession.d((String) obj);
            case 2:
                return MapboxTripSession.g((SetRoutesResult) obj);
            case 3:
                return MapboxTripSession.e((String) obj);
            case 5:
                return MapboxRouteArrowView.d((InvalidPointError) obj);
            case 7:
                return MapboxRouteLineApi.e((RouteLineClearValue) obj);
            case 8:
                return MapboxRouteLineApi.a((Unit) obj);
            case 12:
                return JunctionProcessor.a((String) obj);
            case 13:
                return JunctionProcessor.d((Bitmap) obj);
            case 14:
                return JunctionProcessor.b((ResourceLoadError) obj);
            case 15:
                return JunctionProcessor.c((ResourceLoadResult) obj);
            case 23:
                return RestAreaProcessor.a((Exception) obj);
            case 24:
                return RestAreaProcessor.c((Bitmap) obj);
            case 25:
                return RestAreaProcessor.b((ResourceLoadError) obj);
            case 26:
                return RestAreaProcessor.d((ResourceLoadResult) obj);
            case 28:
                return SignboardProcessor.b((String) obj);
            default:
                return SignboardProcessor.a((Bitmap) obj);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // All four branches apply the same padding. The static field reads leave the result
        // unchanged. The insets are returned unconsumed, so child views still receive them.
        switch (kind) {
            case 10:
                int i = VoiceMapNavigationActivity.DEFAULT_FLAG;
                Insets insets4 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // This overwrites any padding the view already had. With a 24px status bar and a
                // 48px navigation bar, the top padding becomes 24 and the bottom padding 48.
                view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom);
                break;
            case 11:
                int i2 = WeatherActivity.UNSET;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
            case 16:
                String s = WorldClockActivity.selectedZoneId;
                Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                break;
            default:
                int i3 = WorldClockDetailActivity.UNSET;
                Insets insets3 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                break;
        }
        return windowInsetsCompat;
    }

    @Override
    public void onTripSessionReset() {
        // This ignores kind.
        MapboxTripStarter.a();
    }

    /**
     * Calls through TelemetryUtilsResponseCallback arrive here, and calls through Expected.Action
     * arrive at run(Object). Neither overload reads kind.
     */
    @Override
    public void run(Expected expected) {
        TelemetryUtilsDelegate.a(expected);
    }

    @Override
    public void run(Object obj) {
        // The cast fails for any argument that is not an InvalidPointError.
        MapboxRouteArrowView.c((InvalidPointError) obj);
    }
}
