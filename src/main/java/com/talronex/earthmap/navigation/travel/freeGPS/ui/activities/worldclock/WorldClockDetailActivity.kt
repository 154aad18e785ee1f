/*
 * Looks up the zone again on every tick, so a changed selectedZoneId shows within a second. A
 * coroutine bound to the STARTED state calls showTime and then sleeps until the next whole second.
 * Updates therefore stop while the screen is hidden and start again when it returns.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ClockScreenBinding
import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadNativeAd
import app.dialogs.setClickCallback
import app.dispatch.LazyInvoker
import app.modules.ModuleFactory
import app.viewmodel.BaseActivity
import com.google.android.gms.internal.measurement.h2
import com.mapbox.navigation.core.trip.TripCallbackDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * The time in WorldClockActivity.selectedZoneId, on an analog and a digital clock, with its date and
 * UTC offset, updated every second while the screen is started.
 */
class WorldClockDetailActivity : BaseActivity<ClockScreenBinding>(ClockScreenBinding::inflateClock) {

    override fun initViews() {
        binding.titleText.text = WorldClockActivity.selectedZoneId
        binding.backButton.setClickCallback { finish() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this endless loop when the activity drops below
                // STARTED and launches it again on the next start.
                while (true) {
                    showTime(TimeZone.getTimeZone(WorldClockActivity.selectedZoneId))
                    // Waits until the next whole second. At 12.300 s it waits 700 ms, so the
                    // display changes close to the real tick instead of drifting.
                    delay(1000 - System.currentTimeMillis() % 1000)
                }
            }
        }
        if (h2.g_2 && isNetworkAvailable()) {
            loadNativeAd(binding.labelText as FrameLayout, "ca-app-pub-0000000000000000/0000000000", ModuleFactory(22), LazyInvoker(this, 22))
        } else {
            binding.labelText.hideView()
        }
    }

    fun showTime(zone: TimeZone) {
        val now = Calendar.getInstance(zone)
        // Each call builds a fresh formatter set to the zone, because SimpleDateFormat otherwise
        // formats in the device's default zone.
        fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }.format(now.time)
        (binding.clockView as AnalogClockView).setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND))
        (binding.hourText as TextView).text = format("HH")
        (binding.minuteText as TextView).text = format("mm")
        binding.dateText.text = format("EEEE, d MMMM yyyy")
        // Offset from UTC in minutes, e.g. 540 gives "UTC+09:00" and -210 gives "UTC-03:30".
        val offset = zone.getOffset(now.timeInMillis) / 60000
        (binding.frameView as TextView).text = String.format(Locale.US, "UTC%s%02d:%02d", if (offset < 0) "-" else "+", abs(offset) / 60, abs(offset) % 60)
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, TripCallbackDispatcher(17))
    }
}
