/*
 * Drives one gesture through SwipeDismissBehavior on a laid-out header, checking what each touch
 * call returns and the behavior's drag fields.
 */
package app.appbar

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

/** A vertical drag on a header child: down inside it starts the drag, moves are followed, the release ends it. */
class SwipeDismissBehaviorTest : AppTest() {
    @Test
    fun aDragOnTheHeaderIsFollowedAndEndsOnRelease() {
        val parent = CoordinatorLayout(app)
        val header = View(app)
        parent.addView(header, CoordinatorLayout.LayoutParams(200, 100))
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // After layout the header spans 0 to 200 across and 0 to 100 down, so a touch at (50, 50)
        // is inside it.
        parent.layout(0, 0, 400, 800)
        val behavior = object : SwipeDismissBehavior() {}
        // Every event has x 50 and zero times; only the action and y vary.
        fun event(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 50f, y, 0)

        // The down is not intercepted, yet it starts a drag.
        assertFalse(behavior.onInterceptTouchEvent(parent, header, event(MotionEvent.ACTION_DOWN, 50f)))
        assertTrue(behavior.isDragging)
        assertTrue(behavior.onInterceptTouchEvent(parent, header, event(MotionEvent.ACTION_MOVE, 90f)))
        assertTrue(behavior.onTouchEvent(parent, header, event(MotionEvent.ACTION_MOVE, 120f)))
        assertEquals(120, behavior.lastTouchY)
        // Release returns false and frees the velocity tracker.
        assertFalse(behavior.onTouchEvent(parent, header, event(MotionEvent.ACTION_UP, 120f)))
        assertNull(behavior.velocityTracker)
    }
}
