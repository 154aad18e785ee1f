package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;

/**
 * Tracks vertical drags on a header child. The intercept step decides whether a drag starts, and
 * the touch step follows the active pointer.
 */
public abstract class SwipeDismissBehavior extends HeaderOffsetBehavior {
    public int activePointerId;
    public boolean isDragging;
    public int lastTouchY;
    public int touchSlop;
    public VelocityTracker velocityTracker;

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        // A negative touchSlop counts as unset and is filled once from the layout's scaled system
        // slop.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        int actionMasked = motionEvent.getActionMasked();
        boolean startDrag = true;
        // While already dragging, take the gesture once the pointer has moved more than the slop
        // since the last recorded Y.
        if (actionMasked == MotionEvent.ACTION_MOVE && this.isDragging) {
            int pointerId = this.activePointerId;
            // With no active pointer there is nothing to measure against.
            if (pointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(pointerId);
            // findPointerIndex returns -1 when the active pointer is not in this event.
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // On ACTION_DOWN, clear the active pointer and decide afresh whether this gesture may
        // drag.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            Reference scrollingViewRef = null;
            // The scrolling-view ref (a library field) is null here, so dragging starts only when the
            // touch lies inside the child.
            check: {
                if (scrollingViewRef != null) {
                    View scrollingView = (View) scrollingViewRef.get();
                    if (scrollingView == null || !scrollingView.isShown() || scrollingView.canScrollVertically(-1)) {
                        startDrag = false;
                        break check;
                    }
                }
                if (!coordinatorLayout.isPointInChildBounds(view, x, y)) {
                    startDrag = false;
                }
            }
            this.isDragging = startDrag;
            if (startDrag) {
                this.lastTouchY = y;
                // On ACTION_DOWN the only pointer is at index 0, so its id becomes the active one.
                this.activePointerId = motionEvent.getPointerId(0);
                // An existing tracker is reused; a new one is obtained only when a drag starts.
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
            }
        }
        // Every event seen here goes to the tracker, so velocity is known on release. The method
        // returns false except for a move past the slop.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        handled: {
            // Actions other than up, move, cancel and pointer-up fall through to feeding the
            // tracker.
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex != -1) {
                        this.lastTouchY = (int) motionEvent.getY(findPointerIndex);
                        break handled;
                    }
                    return false;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        break handled;
                    }
                    int pointerIndex;
                    // If the lifted pointer was index 0, tracking moves to index 1; otherwise it
                    // moves to index 0.
                    if (motionEvent.getActionIndex() == 0) {
                        pointerIndex = 1;
                    } else {
                        pointerIndex = 0;
                    }
                    this.activePointerId = motionEvent.getPointerId(pointerIndex);
                    // Adding 0.5f rounds to the nearest pixel instead of truncating, so 10.6
                    // becomes 11.
                    this.lastTouchY = (int) (motionEvent.getY(pointerIndex) + 0.5f);
                    break handled;
                }
            } else {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                }
            }
            // On up or cancel, end the drag and recycle the tracker back to its pool before
            // dropping it.
            this.isDragging = false;
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        // After an up or a cancel the tracker is already null here, so only gestures still being
        // tracked record this event.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        if (this.isDragging) {
            return true;
        }
        return false;
    }

    public SwipeDismissBehavior() {}

    public SwipeDismissBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
