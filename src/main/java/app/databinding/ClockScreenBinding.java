/*
 * One binding class shared by three layouts: the nearby-route map, the speedometer and the world
 * clock detail, each with its own inflate method and constructor. The constructor that runs sets
 * value (0 route, 1 speedometer, 2 clock) and assigns views to fields by position, so one field
 * can hold different widget types depending on the layout. Every inflate resolves its views
 * through find, which throws NullPointerException naming the first missing ID in argument order.
 * Every branch of getRoot returns the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mapbox.maps.MapView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.AnalogClockView;

public final class ClockScreenBinding implements ViewBinding {
    public final View clockView;
    public final AppCompatTextView dateText;
    public final View dividerView;
    public final View hourText;
    public final View labelText;
    public final View minuteText;
    public final AppCompatTextView titleText;
    /**
     * value records which layout filled the fields; callers need it to know how to cast the fields
     * typed View.
     */
    public final int value;

    /**
     * Route-map form: clockView receives a MaterialButton and dividerView the MapView, so callers
     * must cast these View fields to use them.
     */
    public ClockScreenBinding(ConstraintLayout root, AppCompatImageButton backButton, MaterialTextView dateText, MaterialButton clockView, MapView dividerView, AppCompatImageButton hourText, AppCompatImageButton minuteText, MaterialButton frameView, MaterialTextView labelText, AppCompatTextView titleText) {
        this.value = 0;
        this.root = root;
        this.backButton = backButton;
        this.dateText = dateText;
        this.clockView = clockView;
        this.dividerView = dividerView;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.frameView = frameView;
        this.labelText = labelText;
        this.titleText = titleText;
    }

    public final ConstraintLayout root;
    public final AppCompatImageButton backButton;
    public final View frameView;

    /** The speedometer layout, in the value-1 form. */
    public static ClockScreenBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the root gets no layout params from a parent.
        View v = layoutInflater.inflate(R.layout.activity_speedometer, null, false);
        // Arguments are evaluated left to right, so a layout missing both titleText and backButton
        // reports titleText.
        return new ClockScreenBinding((ConstraintLayout) v, (AppCompatTextView) find(v, R.id.titleText), (AppCompatImageButton) find(v, R.id.backButton), (AppCompatTextView) find(v, R.id.hourText), (AppCompatTextView) find(v, R.id.minuteText), (AppCompatTextView) find(v, R.id.dateText), (AppCompatTextView) find(v, R.id.labelText), (AppCompatTextView) find(v, R.id.clockView), (FrameLayout) find(v, R.id.frameView), find(v, R.id.dividerView));
    }

    /** The route-to-a-nearby-place layout, in the value-0 form. */
    public static ClockScreenBinding inflateRoute(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_nearby_route_map, null, false);
        // Here dividerView is the map and clockView a button; each cast throws ClassCastException
        // if the layout's widget at that ID has another type.
        return new ClockScreenBinding((ConstraintLayout) v, (AppCompatImageButton) find(v, R.id.backButton), (MaterialTextView) find(v, R.id.dateText), (MaterialButton) find(v, R.id.clockView), (MapView) find(v, R.id.dividerView), (AppCompatImageButton) find(v, R.id.hourText), (AppCompatImageButton) find(v, R.id.minuteText), (MaterialButton) find(v, R.id.frameView), (MaterialTextView) find(v, R.id.labelText), (AppCompatTextView) find(v, R.id.titleText));
    }

    /** The world clock detail layout, in the value-2 form. */
    public static ClockScreenBinding inflateClock(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_world_clock_detail, null, false);
        // The analog clock widget goes into clockView and a FrameLayout into labelText.
        return new ClockScreenBinding((ConstraintLayout) v, (AppCompatImageButton) find(v, R.id.backButton), (AppCompatTextView) find(v, R.id.titleText), (AppCompatTextView) find(v, R.id.hourText), (AppCompatTextView) find(v, R.id.minuteText), (AppCompatTextView) find(v, R.id.dateText), (FrameLayout) find(v, R.id.labelText), (AnalogClockView) find(v, R.id.clockView), (AppCompatTextView) find(v, R.id.frameView), find(v, R.id.dividerView));
    }

    /**
     * Resolves one required ID under root; getResourceName turns the numeric ID into its resource
     * name for the exception message.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every branch returns the same field, so value never changes the root.
        switch (this.value) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Clock form (value 2), with backButton before titleText as in the route form.
     */
    public ClockScreenBinding(ConstraintLayout root, AppCompatImageButton backButton, AppCompatTextView titleText, AppCompatTextView hourText, AppCompatTextView minuteText, AppCompatTextView dateText, FrameLayout labelText, AnalogClockView clockView, AppCompatTextView frameView, View dividerView) {
        this.value = 2;
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.dateText = dateText;
        this.labelText = labelText;
        this.clockView = clockView;
        this.frameView = frameView;
        this.dividerView = dividerView;
    }

    /**
     * Speedometer form (value 1): titleText comes before backButton, the reverse of the other two
     * constructors.
     */
    public ClockScreenBinding(ConstraintLayout root, AppCompatTextView titleText, AppCompatImageButton backButton, AppCompatTextView hourText, AppCompatTextView minuteText, AppCompatTextView dateText, AppCompatTextView labelText, AppCompatTextView clockView, FrameLayout frameView, View dividerView) {
        this.value = 1;
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.dateText = dateText;
        this.labelText = labelText;
        this.clockView = clockView;
        this.frameView = frameView;
        this.dividerView = dividerView;
    }
}
