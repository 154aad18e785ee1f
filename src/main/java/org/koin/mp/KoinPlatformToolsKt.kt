@file:JvmName("KoinPlatformToolsKt")

package org.koin.mp

import kotlin.reflect.KClass

/** Default name for a KClass, built from its hash code. */
public fun KoinPlatformTools.getKClassDefaultName(kClass: KClass<*>): String {
    // Distinct classes can yield the same name, because hash codes may collide.
    return "KClass@" + kClass.hashCode()
}
