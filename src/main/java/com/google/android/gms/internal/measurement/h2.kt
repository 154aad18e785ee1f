/*
 * Global mutable state shared by every screen; the fields live only in memory, so each new process
 * starts from the defaults below and keeps them until something assigns new values.
 */
package com.google.android.gms.internal.measurement

/**
 * The app's remote flags (app.config.RemoteConfig reads and writes the
 * same fields). The splash copies the fetched values in (defaults: res/xml/remote_config_defaults.xml);
 * until then: no ads, no required version, counter 0.
 * a_2 = interstitial alternation counter, b = an interstitial is on screen, c = required version
 * name ("" = no check), f..s = per-screen ad switches (h = interstitial before a feature,
 * l = native ad on Main, n = app-open ad).
 */
object h2 {
    @JvmStatic var a_2: Int = 0
    @JvmStatic var b: Boolean = false
    @JvmStatic var c: String = ""
    @JvmStatic var f: Boolean = false
    @JvmStatic var g_2: Boolean = false
    @JvmStatic var h: Boolean = false
    @JvmStatic var i: Boolean = false
    @JvmStatic var j: Boolean = false
    @JvmStatic var k_2: Boolean = false
    @JvmStatic var l: Boolean = false
    @JvmStatic var m: Boolean = false
    @JvmStatic var n: Boolean = false
    @JvmStatic var o: Boolean = false
    @JvmStatic var p: Boolean = false
    @JvmStatic var q: Boolean = false
    @JvmStatic var r: Boolean = false
    @JvmStatic var s: Boolean = false
}
