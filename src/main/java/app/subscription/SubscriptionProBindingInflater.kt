package app.subscription

import android.view.LayoutInflater
import app.databinding.SubscriptionProScreenBinding as ActivitySubcriptionProScreenBinding

/**
 * A function object, so it can be passed wherever a (LayoutInflater) -> binding function is
 * expected.
 */
internal object SubscriptionProBindingInflater : (LayoutInflater) -> ActivitySubcriptionProScreenBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySubcriptionProScreenBinding {
        return ActivitySubcriptionProScreenBinding.inflate(inflater)
    }
}
