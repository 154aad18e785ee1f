package com.google.android.gms.internal.play_billing

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * App code under a shrunk name: b is the current language code (stored in LanguageStore), j(v) a
 * task already completed with v.
 */
object E0_2 {
    @JvmStatic
    var b: String by LanguageStore::language

    @JvmStatic
    fun <T> j(value: T): Task<T> = Tasks.forResult(value)
}
