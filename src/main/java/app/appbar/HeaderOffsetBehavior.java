/*
 * A CoordinatorLayout behavior that lays the child out through an overridable layoutChild hook. It
 * then records the child's resulting top and left in an OffsetHelper that is created lazily and
 * kept for later layouts.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import offset.OffsetHelper;

public abstract class HeaderOffsetBehavior extends CoordinatorLayout.Behavior {
    public OffsetHelper offsetHelper;

    /**
     * The default hook lets the parent lay the child out normally; subclasses override it to run
     * extra steps before that layout.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        // The helper is created on the first layout and then reused, so its view stays the one
        // from that first pass.
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(view);
        }
        OffsetHelper helper = this.offsetHelper;
        View laidOutView = helper.view;
        // Top and left are recorded just after layout, so the two offsets below compute as 0 -
        // (top - top) = 0 and leave the view where layout put it.
        helper.layoutTop = laidOutView.getTop();
        helper.layoutLeft = laidOutView.getLeft();
        ViewCompat.offsetTopAndBottom(laidOutView, 0 - (laidOutView.getTop() - helper.layoutTop));
        ViewCompat.offsetLeftAndRight(laidOutView, 0 - (laidOutView.getLeft() - helper.layoutLeft));
        // Returning true tells CoordinatorLayout that this behavior has laid out the child itself.
        return true;
    }

    public HeaderOffsetBehavior() {}

    public HeaderOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
