package navigation.steps

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceItemBinding

/** One step row of VoiceStepAdapter. */
class StepViewHolder(val binding: PlaceItemBinding) : RecyclerView.ViewHolder(binding.root)
