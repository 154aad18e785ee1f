/*
 * Shows live GPS speed, the peak and average of moving readings, distance covered and current
 * coordinates on a clock-style screen. onCreate registers this activity for GPS updates only when
 * that provider is on and fine or coarse location permission is already granted; otherwise no fix
 * arrives and the fields stay as laid out. Each onLocationChanged call updates the shared counters
 * and lastLocation in arrival order, then rewrites the text views from them. onDestroy unregisters
 * the listener and clears the distance state. A native ad loads into frameView only when h2.q
 * holds and a network is available; otherwise frameView is passed to hideView.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.speedometer

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.ClockScreenBinding
import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadNativeAd
import app.dispatch.LazyInvoker
import listeners.ClickListener
import app.modules.ModuleFactory
import java.text.DecimalFormat

class SpeedometerActivity : AppCompatActivity(), LocationListener {
    lateinit var binding: ClockScreenBinding
    /**
     * Always set together with maxSpeed, so both hold the highest whole km/h seen. peakSpeed is
     * the value the clock view shows.
     */
    private var peakSpeed = 0
    /**
     * Running total and count of positive readings only. Zero-speed fixes leave both unchanged, so
     * standing still does not pull the average down.
     */
    private var speedSum = 0
    /**
     * Set true in onCreate; onLocationChanged ignores fixes while it is false.
     */
    private var isTracking = false
    private var averageSpeed = 0
    private var maxSpeed = 0

    private var speedCount = 0
    var locationManager: LocationManager? = null
    /**
     * Kilometres summed over successive fixes.
     */
    private var totalDistance = 0.0f
    /**
     * The previous fix, which the next distance step is measured from.
     */
    private var lastLocation: Location? = null
    private var currentLocation: Location? = null

    companion object {  const val initMarker = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ClockScreenBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        var insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        isTracking = true

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Either permission passes this check. Nothing here asks for permission, so without a
            // granted one no updates are requested.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // A minimum interval of 5 ms and a minimum distance of 0 m pass every GPS fix the
                // provider delivers to onLocationChanged.
                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5L, 0f, this)
            }
        }
        binding.backButton.setOnClickListener(ClickListener(this, 7))

        if (h2.q) {
            if (isNetworkAvailable(this)) {
                loadNativeAd(this, binding.frameView as FrameLayout, "YOUR_AD_UNIT_ID", ModuleFactory(22), LazyInvoker(this, 10))
            } else {
                hideView(binding.frameView as FrameLayout)
            }
        } else {
            hideView(binding.frameView as FrameLayout)
        }
    }

    override fun onDestroy() {
        if (locationManager != null) {
            // Unregistering stops the manager from holding and calling this activity after it is
            // destroyed.
            locationManager!!.removeUpdates(this)
            lastLocation = null
            currentLocation = null
            totalDistance = 0.0f
        }
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        if (isTracking) {
            // Speed from m/s to whole km/h
            val currentSpeed = (location.speed * 60f * 60f).toInt() / 1000
            // At 10 m/s, 10 × 3600 = 36000 and 36000 / 1000 = 36, which formats as "036". The
            // toFloat calls below then render it as "36.0".
            val currentSpeedString = String.format("%03d", currentSpeed)
            if (currentSpeed > 0) {
                // maxSpeed starts at 0, so the first positive speed always sets it. Every moving fix
                // counts toward the average, so speedCount is at least 1 before the division below,
                // and speeds of 20, 30 then 10 average to (20 + 30 + 10) / 3 = 20.
                if (maxSpeed < currentSpeed) {
                    maxSpeed = currentSpeed
                    peakSpeed = currentSpeed
                }
                ++speedCount
                speedSum += currentSpeed
                averageSpeed = speedSum / speedCount
                if (maxSpeed > currentSpeed) {
                    try {
                        (binding.hourText as AppCompatTextView).setText(currentSpeedString.toFloat().toString())
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                (binding.clockView as AppCompatTextView).setText(peakSpeed.toString())
                binding.titleText.setText(averageSpeed.toString())
            } else {
                try {
                    (binding.hourText as AppCompatTextView).setText(currentSpeedString.toFloat().toString())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                (binding.clockView as AppCompatTextView).setText(peakSpeed.toString())
                binding.titleText.setText(averageSpeed.toString())
            }
            // On the first fix both references point to the same location, so its distance step is
            // 0.
            if (lastLocation == null) {
                lastLocation = location
                currentLocation = location
            } else {
                currentLocation = location
            }
            // distanceTo returns metres, so dividing by 1000 keeps the total in km; a 250 m step
            // adds 0.25. The "#.###" pattern drops trailing zeros, so 2.0 shows as "2km".
            totalDistance += lastLocation!!.distanceTo(currentLocation!!) / 1000.0f
            (binding.minuteText as AppCompatTextView).setText("${DecimalFormat("#.###").format(totalDistance.toDouble())}km")
            // Moving the current fix into lastLocation makes the next call measure only the new
            // segment.
            lastLocation = currentLocation
            // Truncated to whole km/h the same way as currentSpeed, so 10 m/s gives 36.0. This
            // value is written to hourText after the branches above.
            val speed = (location.speed * 3600 / 1000.0f).toInt().toFloat()
            (binding.hourText as AppCompatTextView).setText(speed.toString())
            // Raw latitude and longitude as Double strings, written to dateText and labelText.
            binding.dateText.setText(location.latitude.toString())
            (binding.labelText as AppCompatTextView).setText(location.longitude.toString())
        }
    }

    /**
     * The provider callbacks do nothing, including when GPS is switched off mid-session, so the
     * last values stay on screen.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
