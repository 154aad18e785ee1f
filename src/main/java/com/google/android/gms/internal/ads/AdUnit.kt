package com.google.android.gms.internal.ads

/** The ad unit of a config.ConfigEntry. */
class AdUnit
