/*
 * Wires the compass screen in initViews: a one-time GPS watcher, a fresh sensor listener, two
 * lifecycleScope coroutines and an optional native ad. The listener's start and stop are paired
 * with onResume and onPause, and the GPS watcher is released in onDestroy.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.compass.CompassBindingInflater
import app.compass.CompassCallback
import app.compass.CompassSensorListener
import app.compass.CompassViewModel
import app.compass.compassLifecycle
import app.compass.compassLocation
import app.databinding.CompassScreenBinding
import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadNativeAd
import app.dialogs.setClickCallback
import app.dispatch.LazyInvoker
import app.insets.InsetsListener
import app.modules.ModuleFactory
import app.viewmodel.BaseActivity
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.google.android.gms.internal.measurement.h2
import kotlinx.coroutines.launch

/**
 * Compass dial turned by the sensors, the current coordinates and, after 3 s, their address.
 */
class CompassActivity : BaseActivity<CompassScreenBinding>(CompassBindingInflater) {
    internal val viewModelLazy: Lazy<CompassViewModel> = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 3))
    lateinit var gpsStatusObserver: GpsStatusReceiver
    lateinit var compassListener: CompassSensorListener

    override fun initViews() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        // The receiver registers itself when built, so the guard keeps a repeated initViews from
        // registering a second one.
        if (!::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, CompassCallback(this, 0))
        }
        // Rebuilt on every initViews, unlike the GPS watcher, so onResume starts the latest
        // listener.
        compassListener = CompassSensorListener(this)
        binding.exitButton.setClickCallback(CompassCallback(this, 1))
        lifecycleScope.launch { compassLifecycle() }
        lifecycleScope.launch { compassLocation() }
        // h2.f stays false until the fetched flags are copied in, and the network is only checked
        // when it is true.
        if (h2.f && isNetworkAvailable()) {
            loadNativeAd(binding.containerLayout, "ca-app-pub-0000000000000000/0000000000", ModuleFactory(7), LazyInvoker(this, 2))
        } else {
            // Hidden when no ad is requested, so no empty ad space is left.
            binding.containerLayout.hideView()
        }
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(2))
    }

    override fun onResume() {
        super.onResume()
        compassListener.start()
    }

    override fun onPause() {
        // Stopped before super.onPause, mirroring onResume, where it starts after super.onResume.
        compassListener.stop()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        gpsStatusObserver.unregister()
    }
}
