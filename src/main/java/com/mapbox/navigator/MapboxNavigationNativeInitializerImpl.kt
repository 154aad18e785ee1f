package com.mapbox.navigator

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.mapbox.common.MapboxSDKCommonInitializerImpl
import com.mapbox.common.core.module.CommonSingletonModuleProvider

/** Initializes [MapboxNavigationNative] on start up by [androidx.startup.Initializer]. **/
internal class MapboxNavigationNativeInitializerImpl : Initializer<MapboxNavigationNative> {

  /** @return List of [MapboxSDKCommonInitializerImpl] class.
   * @see Initializer.dependencies */
  override fun dependencies(): List<Class<out Initializer<*>>> {
    // Listed as a dependency so androidx.startup runs the common SDK initializer before create,
    // and the common loader exists when it is used.
    return listOf(MapboxSDKCommonInitializerImpl::class.java)
  }

  /** Performs the [MapboxNavigationNative] initialization.
   * @see Initializer.create */
  override fun create(context: Context): MapboxNavigationNative {
    // Initialization runs before the native library is loaded. The object returned is the
    // singleton itself.
    MapboxNavigationNative.initialize(context)
    CommonSingletonModuleProvider.getLoaderInstance().load("navigator-android")
    Log.i("MapboxNavigationNative", "Loaded")
    return MapboxNavigationNative
  }
}
