/*
 * Smooths accelerometer and magnetometer readings into two shared vectors and, after each reading,
 * rebuilds the rotation matrix from both and writes the azimuth in degrees to the activity's
 * gauge. start registers both sensors and stop unregisters them, so events arrive only between
 * those calls.
 */
package app.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity

/**
 * Turns the compass dial from the accelerometer and magnetometer, the same way
 * app.navigation.CompassListener turns the navigation camera.
 */
class CompassSensorListener(private val activity: CompassActivity) : SensorEventListener {
    val sensorManager: SensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Both smoothed vectors start at zero, so the heading eases in: after n readings a steady
     * value has reached 1 - 0.97^n of itself, about half after 23.
     */
    val smoothedAccel = FloatArray(3)
    val smoothedMagnet = FloatArray(3)
    val rotationMatrix = FloatArray(9)
    val inclinationMatrix = FloatArray(9)

    fun start() {
        // A missing sensor is not registered, so the dial stays still.
        accelerometer?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        magnetometer?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun stop() = sensorManager.unregisterListener(this)

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // low-pass filter factor for smoothing sensor readings
        val alpha = 0.97f
        // Readings from any other sensor type are ignored.
        val smoothed = when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> smoothedAccel
            Sensor.TYPE_MAGNETIC_FIELD -> smoothedMagnet
            else -> return
        }
        // Each reading moves the average 3% of the way: with a smoothed value of 0 and a reading
        // of 10, it becomes 0.3.
        for (i in 0..2) smoothed[i] = alpha * smoothed[i] + (1 - alpha) * event.values[i]
        // False while either vector is still zero, so no heading is shown before both sensors report.
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, smoothedAccel, smoothedMagnet)) {
            // Only index 0, the azimuth, is used; pitch and roll are dropped.
            val orientationValues = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientationValues)
            // getOrientation gives azimuth in [-π, π]; this maps it to [0, 360).
            activity.binding.gaugeView.heading = (Math.toDegrees(orientationValues[0].toDouble()).toFloat() + 360) % 360
        }
    }
}
