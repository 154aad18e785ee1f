/*
 * Builds an ActivityWeatherBinding from the activity_weather layout and can be called as a plain
 * function from LayoutInflater to binding. Each required child is found by id. If one is missing,
 * a NullPointerException naming it is thrown, so a layout that no longer matches fails at
 * inflation rather than on first use.
 */
package app.weather.ui

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.ActivityWeatherBinding

object WeatherBindingInflater : (LayoutInflater) -> ActivityWeatherBinding {

    override fun invoke(inflater: LayoutInflater): ActivityWeatherBinding {
        // With no parent and attachToRoot false, the returned root is not attached anywhere, and
        // the caller has to place it.
        val root = inflater.inflate(R.layout.activity_weather, null, false)
        val ibBack = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.ib_back) ?: npe(root, R.id.ib_back)
        val layoutError = ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_error) ?: npe(root, R.id.layout_error)
        val tvError = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tv_error) ?: npe(root, R.id.tv_error)
        val layoutLoading = ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_loading) ?: npe(root, R.id.layout_loading)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = root as ConstraintLayout
        val nativeAdView = ViewBindings.findChildViewById<FrameLayout>(root, R.id.native_ad_view) ?: npe(root, R.id.native_ad_view)
        val rvWeatherForecast = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_weather_forecast) ?: npe(root, R.id.rv_weather_forecast)
        // tv_title is only checked for presence, and its view is not kept in the binding.
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_title) ?: npe(root, R.id.tv_title)
        return ActivityWeatherBinding(rootLayout, ibBack, layoutError, tvError, layoutLoading, rootLayout, nativeAdView, rvWeatherForecast)
    }

    /**
     * Returns Nothing so it can follow ?:, and it reports the missing id by its resource name.
     */
    private fun npe(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
