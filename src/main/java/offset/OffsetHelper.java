/*
 * Mutable record of a view's position; both offsets start at 0 until callers assign them.
 */
package offset;

import android.view.View;

/**
 * Holds a view and the top and left position its last layout gave it.
 */
public final class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;

    public OffsetHelper(View view) {
        this.view = view;
    }
}
