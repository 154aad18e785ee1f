/*
 * Pairs a decoded drawable with a flag telling whether it was sampled, and compares results by
 * both values.
 */
package app.image;

import android.graphics.drawable.BitmapDrawable;

public final class DecodeResult {
    public final BitmapDrawable drawable;

    public final boolean isSampled;

    public DecodeResult(BitmapDrawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof DecodeResult)) {
                DecodeResult ent = (DecodeResult)other;
                // drawable is compared with its own equals, so it must not be null; the flag must
                // match too.
                if ((!this.drawable.equals(ent.drawable)) || (this.isSampled != ent.isSampled)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.drawable.hashCode();
        // The 31 multiplier combines the same two fields that equals checks, so equal results hash
        // alike.
        result = result * 31 + Boolean.hashCode(this.isSampled);
        return result;
    }

}
