/*
 * Plain mutable record of one property's animation timing; every field is public and starts at
 * zero or null until a caller sets it.
 */
package animation;

import android.animation.TimeInterpolator;

/**
 * Timing of one animated property: delay, duration, interpolator and repeat settings.
 */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
