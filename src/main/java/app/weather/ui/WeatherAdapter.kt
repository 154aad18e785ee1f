/*
 * Shows WeatherModel entries in a RecyclerView, with one weather_item row for each.
 * onCreateViewHolder inflates a row and builds a WeatherItemBinding by looking up each child view
 * by id. Any missing view stops it with a NullPointerException that names the view.
 * onBindViewHolder then copies one model's strings and icon resource into that binding. The row
 * count always equals the current size of the held list.
 */
package app.weather.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.WeatherItemBinding
import com.talronex.earthmap.navigation.travel.freeGPS.models.weathers.WeatherModel

class WeatherAdapter(val context: Context, private val weatherList: ArrayList<WeatherModel>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int {
    return weatherList.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder is the only place holders come from, and it always
    // returns a WeatherViewHolder.
    val binding = (holder as WeatherViewHolder).binding
    // img goes to setImageResource, so it must be a drawable resource id.
    binding.ivWeatherIcon.setImageResource(weatherList[position].img)
    // The description goes into the view named tv_current_date, and the date goes into
    // tv_current_day_date.
    binding.tvCurrentDate.text = weatherList[position].description
    binding.tvCurrentDayDate.text = weatherList[position].date
    binding.tvCurrentTemperature.text = weatherList[position].temp
    binding.tvMinMaxTemperature.text = weatherList[position].minmax
    binding.tvHumidity.text = weatherList[position].humidity
    // tvWind is bound to the tv_wind view, so it shows the wind value.
    binding.tvWind.text = weatherList[position].wind
    binding.tvPressure.text = weatherList[position].pressure
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(context)
    // attachToRoot is false because the RecyclerView adds the row itself, and parent is still
    // passed so the row's layout params are resolved against it.
    val root = inflater.inflate(R.layout.weather_item, parent, false)
    val ivWeatherIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_weather_icon) ?: npe(root, R.id.iv_weather_icon)
    val tvCurrentDate = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_current_date) ?: npe(root, R.id.tv_current_date)
    val tvCurrentDayDate = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_current_day_date) ?: npe(root, R.id.tv_current_day_date)
    val tvCurrentTemperature = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_current_temperature) ?: npe(root, R.id.tv_current_temperature)
    val tvHumidity = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_humidity) ?: npe(root, R.id.tv_humidity)
    val tvWind = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_wind) ?: npe(root, R.id.tv_wind)
    val tvMinMaxTemperature = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_min_max_temperature) ?: npe(root, R.id.tv_min_max_temperature)
    val tvPressure = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_pressure) ?: npe(root, R.id.tv_pressure)
    // The row layout's root must be a LinearLayout, and any other root type fails this cast with
    // ClassCastException.
    val rootLayout = root as LinearLayout
    val weatherItemBinding = WeatherItemBinding(rootLayout, ivWeatherIcon, tvCurrentDate, tvCurrentDayDate, tvCurrentTemperature, tvHumidity, tvWind, tvMinMaxTemperature, tvPressure)
    return WeatherViewHolder(weatherItemBinding)
  }

  /**
   * Returning Nothing lets this stand after ?:, and the message carries the full resource name of
   * the missing id in package:type/name form.
   */
  private fun npe(view: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
