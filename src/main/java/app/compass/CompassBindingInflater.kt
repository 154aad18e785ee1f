/*
 * Inflates the compass screen binding from a LayoutInflater, exposed as a plain function object.
 */
package app.compass

import android.view.LayoutInflater
import app.databinding.CompassScreenBinding

object CompassBindingInflater : (LayoutInflater) -> CompassScreenBinding {

    override fun invoke(inflater: LayoutInflater): CompassScreenBinding {
        return CompassScreenBinding.inflate(inflater)
    }
}
