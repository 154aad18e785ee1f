package com.google.android.gms.internal.ads

/** The response of a config.ConfigEntry. */
class AdResponse
