/*
 * Holds one forecast row's icon and its date, temperature, humidity, wind, min-max and pressure
 * texts, so the adapter can fill a row through fields. The builder finds the views, and this class
 * only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one weather forecast row; built by WeatherAdapter.
 */
public final class WeatherItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivWeatherIcon;
    public final AppCompatTextView tvCurrentDate;
    public final AppCompatTextView tvCurrentDayDate;
    public final AppCompatTextView tvCurrentTemperature;
    public final AppCompatTextView tvHumidity;
    public final AppCompatTextView tvWind;
    public final AppCompatTextView tvMinMaxTemperature;
    public final AppCompatTextView tvPressure;

    /**
     * Seven AppCompatTextView parameters follow one another, so only their order ties each text to
     * its field. Passing humidity and wind swapped compiles and shows each value in the other's
     * place. Nothing is checked for null.
     */
    public WeatherItemBinding(LinearLayout rootView, AppCompatImageView ivWeatherIcon, AppCompatTextView tvCurrentDate, AppCompatTextView tvCurrentDayDate, AppCompatTextView tvCurrentTemperature, AppCompatTextView tvHumidity, AppCompatTextView tvWind, AppCompatTextView tvMinMaxTemperature, AppCompatTextView tvPressure) {
        this.rootView = rootView;
        this.ivWeatherIcon = ivWeatherIcon;
        this.tvCurrentDate = tvCurrentDate;
        this.tvCurrentDayDate = tvCurrentDayDate;
        this.tvCurrentTemperature = tvCurrentTemperature;
        this.tvHumidity = tvHumidity;
        this.tvWind = tvWind;
        this.tvMinMaxTemperature = tvMinMaxTemperature;
        this.tvPressure = tvPressure;
    }

    /**
     * Returns rootView widened to View; read rootView directly for LinearLayout methods.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
