/*
 * Exposes SaveLocationMapBinding::inflate as a shared function value, so every call site passes
 * the same reference.
 */
package app.savedlocation

import android.view.LayoutInflater
import app.databinding.SaveLocationMapBinding

/** The save-location screen's binding inflate, as the activity passes it to BaseActivity. */
object SaveLocationMapBindingInflater {
    @JvmField
    val INFLATER: (LayoutInflater) -> SaveLocationMapBinding = SaveLocationMapBinding::inflate
}
