/*
 * Hosts the main screen: a two-tab pager, a row of menu icons, and banner and native ad slots, all
 * set up in initViews. Clicks go to handler objects that are built with this activity and an
 * index. requestLocationAndOpen runs its permission, network, location and version checks in
 * order. It then calls openFeature, which decides whether an interstitial ad is loaded first.
 * startFeatureActivity maps a feature number to the screen it starts.
 */
package com.talronex.earthmap.navigation.travel.freeGPS

import app.adapter.MainTabsPagerAdapter

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyPlacesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity

import app.pager.TabClickListener
import app.pager.MenuClickHandler
import app.pager.BackPressHandler
import app.pager.PageSelectedListener
import app.pager.AdResultHandler
import app.pager.NativeAdHandler

import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadInterstitialAd
import app.dialogs.setClickCallback
import app.dialogs.showNoticeDialog
import app.dialogs.showPromptDialog
import app.dialogs.showConfirmDialog
import app.dialogs.showOptionsDialog
import app.dialogs.isLocationEnabled
import app.dialogs.getVersionName
import app.dialogs.loadNativeAd
import app.dialogs.createLoadingDialog

import app.config.RemoteConfig

import app.viewmodel.BaseActivity

import app.databinding.ActivityMainBinding

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

  /**
   * Created only on first access, so the loading dialog is built only when openFeature takes the
   * interstitial path. It is not dismissed anywhere in this class.
   */
  val featureDialog: Lazy<Dialog> = lazy { createLoadingDialog() }

  /**
   * Neither this field nor toast is read in this class. Both are public and mutable, so any code
   * holding this activity can keep state in them.
   */
  var lastBackPressTime: Long = 0L
  var toast: Toast? = null

  override fun applyWindowInsets(rootView: View) {
    // Pads only the top menu, by the system bar's top inset and zero on the other sides. The
    // insets are returned unchanged rather than consumed.
    ViewCompat.setOnApplyWindowInsetsListener(binding.llTopMenu) { v, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      v.updatePadding(0, systemBars.top, 0, 0)
      insets
    }
  }

  override fun initViews() {
    // Edge-to-edge is turned on before the bar appearance is set, because content now draws under
    // the bars and the top menu depends on the inset padding above.
    enableEdgeToEdge()
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Always true here, which asks for dark status-bar and navigation-bar icons suited to light
    // backgrounds.
    val isLightMode = true
    windowInsetsController.isAppearanceLightStatusBars = isLightMode
    windowInsetsController.isAppearanceLightNavigationBars = isLightMode

    // Hiding depends only on the remote flag; the blink animation below is started either way.
    if (!RemoteConfig.isShowBanner) {
      binding.llBanner.hideView()
    }

    binding.llBanner.startAnimation(
      AnimationUtils.loadAnimation(this@MainActivity, R.anim.anim_faster_blink_on_load)
    )

    // The native ad is requested only when the flag is on and a network is present. Otherwise its
    // container is hidden so no empty slot remains.
    if (RemoteConfig.isShowNativeAds && isNetworkAvailable(this)) {
      loadNativeAd(
        this@MainActivity,
        binding.nativeAdContainer,
        "YOUR_NATIVE_AD_UNIT_ID",
        {},
        NativeAdHandler(this@MainActivity, 0)
      )
    } else {
      binding.nativeAdContainer.hideView()
    }

    binding.firstTabText.setOnClickListener(
      TabClickListener(this@MainActivity, 0)
    )
    binding.secondTabText.setOnClickListener(
      TabClickListener(this@MainActivity, 1)
    )

    // The adapter is set before the page callback is registered, and its fragments are tied to
    // this activity's fragment manager and lifecycle.
    binding.viewPager.adapter =
      MainTabsPagerAdapter(supportFragmentManager, lifecycle)
    binding.viewPager.registerOnPageChangeCallback(
      PageSelectedListener(this@MainActivity)
    )
    // Each menu view gets its own handler index from 0 to 5; what an index does is decided inside
    // MenuClickHandler.
    setClickCallback(binding.ivSatellite, MenuClickHandler(this, 0))
    setClickCallback(binding.ivMap, MenuClickHandler(this, 1))
    setClickCallback(binding.ivPlaces, MenuClickHandler(this, 2))
    setClickCallback(binding.ivDirections, MenuClickHandler(this, 3))
    setClickCallback(binding.llBanner, MenuClickHandler(this, 4))
    setClickCallback(binding.ivSetting, MenuClickHandler(this, 5))
    // Passing the activity as lifecycle owner ties the callback to it, so it is removed when the
    // activity is destroyed.
    onBackPressedDispatcher.addCallback(this@MainActivity, BackPressHandler(this))
  }

  /**
   * An odd count skips the ad and is bumped to even. For example, count 3 becomes 4 and the
   * feature opens at once. A negative odd count does the same, since -1 % 2 is -1. An even count
   * is not changed here and falls through to the ad path.
   */
  fun openFeature(feature: Int) {
    if (RemoteConfig.count % 2 != 0) {
      RemoteConfig.count++
      startFeatureActivity(feature)
      return
    }
    // With the ad flag on and a network present, the loading dialog is shown. The two
    // AdResultHandler objects, tagged 0 and 1 with the same feature, are passed as
    // loadInterstitialAd's two callbacks. Otherwise the feature opens directly.
    if (RemoteConfig.isShowMainAd && isNetworkAvailable(this)) {
      featureDialog.value.show()
      loadInterstitialAd(
        this,
        "YOUR_INTERSTITIAL_AD_UNIT_ID",
        AdResultHandler(this, feature, 0),
        AdResultHandler(this, feature, 1)
      )
    } else {
      startFeatureActivity(feature)
    }
  }


  fun startFeatureActivity(feature: Int) {
    // Only 1 to 4 start a screen; any other value, such as 0, does nothing.
    when (feature) {
      1 -> {
        startActivity(Intent(this, SatelliteMapActivity::class.java))
      }

      2 -> {
        startActivity(Intent(this, TrafficMapActivity::class.java))
      }

      3 -> {
        startActivity(Intent(this, NearbyPlacesActivity::class.java))
      }

      4 -> {
        startActivity(Intent(this, RouteFinderMapActivity::class.java))
      }

      else -> {}
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure, each showing its own dialog:
   * location permission, then network, then the device location setting, then the app version.
   */
  fun requestLocationAndOpen(feature: Int) {
    if (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      showNoticeDialog(this)
      return
    }
    if (isNetworkAvailable(this).not()) {
      showPromptDialog(this)
      return
    }
    if (!isLocationEnabled(this)) {
      showConfirmDialog(this)
      return
    }
    // An empty remote version turns the version check off, so the feature opens whatever version
    // is installed.
    if (RemoteConfig.versionName.isEmpty()) {
      openFeature(feature)
      return
    }
    // Opens only on an exact string match. An installed name that differs from the remote one in
    // any character shows the options dialog instead.
    if (getVersionName(this) == RemoteConfig.versionName) {
      openFeature(feature)
    } else {
      showOptionsDialog(this)
    }
  }
}
