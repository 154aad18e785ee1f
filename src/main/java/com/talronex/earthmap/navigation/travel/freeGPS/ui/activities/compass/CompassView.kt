/*
 * Draws a compass dial sized to the shorter half-side of the view, with the whole drawing turned
 * about the centre by the negative heading. Setting heading invalidates the view, so onDraw runs
 * again at the new angle. One shared Paint is reconfigured step by step, so each stage sets its
 * style, colour and size before drawing.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A compass dial: ticks every 30°, the four cardinal letters and a north needle, all turned by
 * -heading so north on the dial points to magnetic north.
 */
class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Degrees clockwise from north that the device faces. */
    var heading = 0f
        set(value) {
            field = value
            // invalidate() schedules a new onDraw; without it the dial would keep the old angle
            // until something else redrew the view.
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius is 95% of the shorter half-side: a 400×300 view gives min(200, 150) × 0.95 =
        // 142.5 px, leaving room for the stroke at the edge.
        val radius = min(cx, cy) * 0.95f
        canvas.save()
        // The restore at the end of onDraw undoes this rotation, so later drawing on the same
        // canvas is not turned.
        canvas.rotate(-heading, cx, cy)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = radius * 0.03f
        paint.color = Color.DKGRAY
        canvas.drawCircle(cx, cy, radius, paint)
        for (degree in 0 until 360 step 30) {
            canvas.save()
            // Each tick is drawn at 12 o'clock on a canvas turned by its angle, so one drawLine
            // gives all 12 ticks; the inner restore returns to the heading rotation before the
            // next tick.
            canvas.rotate(degree.toFloat(), cx, cy)
            canvas.drawLine(cx, cy - radius, cx, cy - radius * 0.88f, paint)
            canvas.restore()
        }
        paint.style = Paint.Style.FILL
        paint.textSize = radius * 0.16f
        paint.textAlign = Paint.Align.CENTER
        // The index times 90° puts N, E, S and W at 0°, 90°, 180° and 270°; only N (index 0) is
        // red.
        listOf("N", "E", "S", "W").forEachIndexed { i, letter ->
            canvas.save()
            canvas.rotate(i * 90f, cx, cy)
            paint.color = if (i == 0) Color.RED else Color.DKGRAY
            canvas.drawText(letter, cx, cy - radius * 0.68f, paint)
            canvas.restore()
        }
        paint.color = Color.RED
        // The red half of the needle runs from the centre up by 55% of the radius, toward the
        // dial's N; the grey half mirrors it below the centre.
        canvas.drawRect(cx - radius * 0.03f, cy - radius * 0.55f, cx + radius * 0.03f, cy, paint)
        paint.color = Color.GRAY
        canvas.drawRect(cx - radius * 0.03f, cy, cx + radius * 0.03f, cy + radius * 0.55f, paint)
        canvas.restore()
    }
}
