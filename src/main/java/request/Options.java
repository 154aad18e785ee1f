/*
 * Immutable bundle of what one image decode needs: the context, the bitmap config and colour
 * space, the target size and scale mode, the inexact-size, RGB-565 and premultiplied flags, and
 * keyed extras. Every field is assigned once in the constructor and read directly.
 */
package request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Map;

import size.Scale;
import size.Size;

/**
 * The options one image request is decoded with.
 */
public final class Options {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final Size size;
    public final Scale scale;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultiplied;
    public final Parameters parameters;

    public Options(Context context, Bitmap.Config config, ColorSpace colorSpace, Size size, Scale scale,
               boolean allowInexactSize, boolean allowRgb565, boolean premultiplied, Parameters parameters) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultiplied = premultiplied;
        this.parameters = parameters;
    }

    /** Extra request values by key. */
    public static final class Parameters {
        public final Map<String, Object> entries;

        public Parameters(Map<String, Object> entries) {
            // The map is kept as passed, not copied, so later changes by its owner show through
            // these parameters.
            this.entries = entries;
        }
    }
}
