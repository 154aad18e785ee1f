/*
 * Draws an analog clock scaled to the view. setTime stores the three fields and calls invalidate,
 * and onDraw then paints the rim, the twelve marks and the hands from those fields. A single Paint
 * is shared by every stroke, so each drawing step sets its own color and width before it draws.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A clock face with hour marks and hour, minute and second hands for the time set by setTime.
 */
class AnalogClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var hour = 0
        private set
    var minute = 0
        private set
    var second = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTime(hour: Int, minute: Int, second: Int) {
        this.hour = hour
        this.minute = minute
        this.second = second
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The face fits the shorter side, less a 5% margin: a 400×300 view gives cx 200, cy 150
        // and a radius of 142.5.
        val radius = min(cx, cy) * 0.95f
        paint.style = Paint.Style.STROKE
        paint.color = Color.DKGRAY
        paint.strokeWidth = radius * 0.03f
        canvas.drawCircle(cx, cy, radius, paint)
        for (mark in 0 until 12) {
            canvas.save()
            canvas.rotate(mark * 30f, cx, cy)
            canvas.drawLine(cx, cy - radius, cx, cy - radius * 0.9f, paint)
            canvas.restore()
        }
        // Each hour is 30 degrees, and the hour hand moves on with the minutes: 14:30 gives (2 +
        // 30/60) × 30 = 75 degrees clockwise from twelve.
        hand(canvas, cx, cy, (hour % 12 + minute / 60f) * 30f, radius * 0.5f, radius * 0.05f, Color.DKGRAY)
        hand(canvas, cx, cy, (minute + second / 60f) * 6f, radius * 0.75f, radius * 0.035f, Color.DKGRAY)
        hand(canvas, cx, cy, second * 6f, radius * 0.85f, radius * 0.015f, Color.RED)
    }

    private fun hand(canvas: Canvas, cx: Float, cy: Float, degrees: Float, length: Float, width: Float, color: Int) {
        paint.color = color
        paint.strokeWidth = width
        canvas.save()
        canvas.rotate(degrees, cx, cy)
        canvas.drawLine(cx, cy, cx, cy - length, paint)
        canvas.restore()
    }
}
