package com.google.android.gms.internal.play_billing

/**
 * App code under a library package: the current app language code. E0_2.b reads the same value.
 */
object LanguageStore {
    @JvmStatic
    var language: String = "en"
}
