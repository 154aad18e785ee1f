/*
 * A header-offset behavior for a scrolling child. It asks the CoordinatorLayout for the child's
 * dependencies before layout, and again while measuring MATCH_PARENT or WRAP_CONTENT heights.
 * Measuring is still left to the parent, and layout to the parent's default child layout.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollingViewBehavior extends HeaderOffsetBehavior {
    public int maxChildHeight;

    /**
     * Because this is final, the base onLayoutChild always runs this layout before it records the
     * offsets.
     */
    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.getDependencies(view);
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int height = view.getLayoutParams().height;
        // Only MATCH_PARENT and WRAP_CONTENT heights consult dependencies.
        // Returning false lets the parent measure normally.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            coordinatorLayout.getDependencies(view);
        }
        return false;
    }

    public ScrollingViewBehavior() {}

    public ScrollingViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
