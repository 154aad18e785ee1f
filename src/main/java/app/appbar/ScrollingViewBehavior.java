package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior for a scrolling sibling whose layout and measurement look at the views it depends on.
 */
public abstract class ScrollingViewBehavior extends HeaderOffsetBehavior {
    public int maxChildHeight;

    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.getDependencies(view);
        coordinatorLayout.onLayoutChild(view, i);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int i4) {
        int i5 = view.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; only those heights consult dependencies.
        // Returning false lets the parent measure normally.
        if (i5 == -1 || i5 == -2) {
            coordinatorLayout.getDependencies(view);
        }
        return false;
    }

    public ScrollingViewBehavior() {}

    public ScrollingViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
