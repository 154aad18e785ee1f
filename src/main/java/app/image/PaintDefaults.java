package app.image;

import android.graphics.Paint;

public abstract class PaintDefaults {
    /** A shared {@link Paint} with bitmap filtering and anti-aliasing enabled. */
    public static final Paint antiAliasPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
}
