/*
 * Acts as one callback object for many unrelated interfaces, with the constructor's kind choosing
 * what create, invoke and onApplyWindowInsets return or do. Because kind is final and set only in
 * the constructor, an instance keeps the same behavior for its whole life. onFailure logs the
 * exception whatever kind is. create returns null for kinds 19 to 21 and the shared DirectExecutor
 * for any other kind. onApplyWindowInsets pads the view by the system-bar insets. get and invoke
 * return null, and the remaining callbacks do nothing.
 */
package com.mapbox.navigation.core.trip;

import handlers.Source;
import handlers.SourceHandler;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.navigation.core.TripSessionResetCallback;
import com.mapbox.navigation.ui.utils.internal.Provider;

import components.FailureListener;

import dependencies.Container;

import executors.DirectExecutor;

import java.util.concurrent.ScheduledExecutorService;

import factories.Factory;

public final class TripCallbackDispatcher implements TripSessionResetCallback, Expected.Transformer, Provider, Expected.Action, TelemetryUtilsResponseCallback, OnApplyWindowInsetsListener, SourceHandler, FailureListener, Factory {

    // Selects the branch in methods that switch on it.
    public final int kind;

    public TripCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exc) {
        // Logs at error level with the exception attached, so its stack trace reaches the log;
        // nothing is rethrown and kind is not consulted.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public void handle(Source source) {

    }

    @Override
    public Object create(Container container) {
        // Every kind but 19 to 21, including kinds meant for other interfaces, returns the shared
        // DirectExecutor.
        switch (kind) {
            case 19:
                return null;
            case 20:
                return null;
            case 21:
                return null;
            default:
                return DirectExecutor.INSTANCE;
        }
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // Every listed case and the default return null, so the result depends on neither kind nor
        // the input object.
        switch (kind) {
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 5:
                return null;
            case 7:
                return null;
            case 8:
                return null;
            case 12:
                return null;
            case 13:
                return null;
            case 14:
                return null;
            case 15:
                return null;
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return null;
            case 28:
                return null;
            default:
                return null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // All four branches apply the same padding. The insets are returned unconsumed, so child
        // views still receive them.
        switch (kind) {
            case 10:
                // systemBars covers the status and navigation bars; with a 24-pixel status bar and
                // a 48-pixel navigation bar at the bottom, the view gets top padding 24 and bottom
                // padding 48, replacing any padding it had before.
                Insets insets4 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom);
                break;
            case 11:
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
            case 16:
                Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                break;
            default:
                Insets insets3 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                break;
        }
        return windowInsetsCompat;
    }

    @Override
    public void onTripSessionReset() {
    }

    /**
     * This method, the run overload below and onTripSessionReset accept their calls and return
     * without acting, whatever kind is.
     */
    @Override
    public void run(Expected expected) {
    }

    @Override
    public void run(Object obj) {
    }
}
