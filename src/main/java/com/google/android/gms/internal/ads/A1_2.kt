package com.google.android.gms.internal.ads

/** App code under a shrunk name: only a field type of config.ConfigEntry. */
class A1_2
