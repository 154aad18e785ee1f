/*
 * A process-wide language code held only in memory, "en" until assigned.
 */
package com.google.android.gms.internal.play_billing

/**
 * The current app language code; the language list marks the entry with this code as selected.
 */
object LanguageStore {
    @JvmStatic
    var language: String = "en"
}
