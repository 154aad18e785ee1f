/*
 * A row holder that keeps the weather item's binding so its views are reused.
 */
package app.weather.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WeatherItemBinding

class WeatherViewHolder(val binding: WeatherItemBinding) : RecyclerView.ViewHolder(binding.root)
