// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** Anchored adaptive banner: the given width (dp), a height of about a sixth of it, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is not read here. A width of 360 gives 60, a width of 320 gives 53, and a
        // width of 728 is capped at 90.
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
