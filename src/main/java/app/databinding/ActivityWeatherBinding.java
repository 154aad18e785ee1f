/*
 * Carries the weather screen's views, from the back button, error and loading layouts to the ad
 * container and forecast list, so the screen reaches them through fields. It finds nothing itself:
 * its builder locates each view and passes it to the constructor, and getRoot returns the top
 * layout for display.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the weather screen; built by WeatherBindingInflater. The root also fills the main slot.
 */
public final class ActivityWeatherBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton ibBack;
    public final LinearLayout layoutError;
    public final MaterialTextView tvError;
    public final LinearLayout pbLoading;
    public final ConstraintLayout main;
    public final FrameLayout nativeAdView;
    public final RecyclerView rvWeatherForecast;

    /**
     * Stores each argument as given with no check, so a null passed here stays null in its field
     * until code reads it.
     */
    public ActivityWeatherBinding(ConstraintLayout rootView, AppCompatImageButton ibBack, LinearLayout layoutError, MaterialTextView tvError, LinearLayout pbLoading, ConstraintLayout main, FrameLayout nativeAdView, RecyclerView rvWeatherForecast) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.layoutError = layoutError;
        this.tvError = tvError;
        this.pbLoading = pbLoading;
        this.main = main;
        this.nativeAdView = nativeAdView;
        this.rvWeatherForecast = rvWeatherForecast;
    }

    /**
     * Returns the layout given as rootView, widened to View; callers that need ConstraintLayout
     * methods read the rootView field instead.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
