/*
 * Runs the app outside a device from a plain main method: JUnitCore runs the nested Robolectric
 * test Launch and reports through its traces and exit status. Launch starts the local weather and
 * places servers, stores their base URLs in the app's shared preferences and runs the androidx
 * startup provider by hand. It then follows the launcher activity and every activity it starts on
 * its own, up to five. Each screen gets ten idle seconds, a printout of its visible view tree and
 * a PNG of its window.
 */
package com.talronex.earthmap.navigation.travel.freeGPS;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import localserver.PlacesService;
import localserver.WeatherService;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): does the host's part. Starts the local replacement servers from stubs/,
 * launches the manifest's launcher activity under Robolectric, prints what the screen shows and saves a PNG
 * under target/screenshots/.
 */
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exits with 0 only when the launch test passed, so a script can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The URLs must be stored before any activity reads them, so this runs first.
            pointServicesAtLocalReplacements(app);
            // what the manifest's startup provider does on a device (Robolectric creates no providers)
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("The manifest names no launcher activity.");
                return;
            }
            // follows the screens the app starts by itself (splash -> ...), up to five
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Advances the main looper ten seconds of simulated time, so delayed work runs and
                // any next start is recorded.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                System.out.println("Screen " + screen + ": " + activity.getClass().getName());
                print(activity.getWindow().getDecorView(), "  ");
                screenshot(activity, new File("target/screenshots/" + screen + "-" + activity.getClass().getSimpleName() + ".png"));
                // Null when the screen started nothing, which ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Starts the local replacement servers (stubs/localserver) and points the app's settings at them. */
    public static void pointServicesAtLocalReplacements(Context context) throws IOException {
        // commit writes synchronously, so the URLs are stored before the caller starts the app.
        context.getSharedPreferences("GPS_MAP_DRIVING_DIRECTION_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("weatherBaseUrl", WeatherService.start())
                .putString("placesBaseUrl", PlacesService.start())
                .commit();
    }

    static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        int id = view.getId();
        // Looks up a name only for ids whose top 8 bits, the package byte, are nonzero; generated
        // ids have none and getResourceEntryName would throw for them. For example, 0x7f0a0012 has
        // package byte 0x7f.
        String name = id != View.NO_ID && (id >>> 24) != 0 ? view.getResources().getResourceEntryName(id) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, with 8 bits per channel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
