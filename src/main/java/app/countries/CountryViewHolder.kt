/*
 * A RecyclerView row holding its ButtonPanelBinding; the row view is the binding's root.
 */
package app.countries

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonPanelBinding

class CountryViewHolder(val binding: ButtonPanelBinding) : RecyclerView.ViewHolder(binding.root)
