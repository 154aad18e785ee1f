/*
 * Inflates the subscription screen's view binding, as an object usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
package app.subscription

import android.view.LayoutInflater
import app.databinding.SubscriptionProScreenBinding

internal object SubscriptionProBindingInflater : (LayoutInflater) -> SubscriptionProScreenBinding {
    override fun invoke(inflater: LayoutInflater): SubscriptionProScreenBinding {
        return SubscriptionProScreenBinding.inflate(inflater)
    }
}
