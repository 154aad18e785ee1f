package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import offset.OffsetHelper;

/**
 * Lays out a child normally, then keeps an OffsetHelper recording where layout put it.
 */
public abstract class HeaderOffsetBehavior extends CoordinatorLayout.Behavior {
    public OffsetHelper offsetHelper;

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        // The helper is created on the first layout and stays bound to that view.
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(view);
        }
        OffsetHelper fVar = this.offsetHelper;
        View view2 = (View) fVar.view;
        // The fresh layout position becomes the base that later offsets are measured from.
        fVar.layoutTop = view2.getTop();
        fVar.layoutLeft = view2.getLeft();
        OffsetHelper fVar2 = this.offsetHelper;
        View view3 = (View) fVar2.view;
        // Moves the view back by its distance from the recorded base; just after recording, that
        // distance is zero.
        ViewCompat.offsetTopAndBottom(view3, 0 - (view3.getTop() - fVar2.layoutTop));
        ViewCompat.offsetLeftAndRight(view3, 0 - (view3.getLeft() - fVar2.layoutLeft));
        return true;
    }

    public HeaderOffsetBehavior() {}

    public HeaderOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
