/*
 * Turns accelerometer and magnetometer readings into a compass heading that drives the activity's
 * camera bearing. Each event from either sensor updates that sensor's low-pass filtered vector.
 * The two filtered vectors are then combined into a rotation matrix, and the azimuth, converted to
 * 0–360 degrees, goes to listener. The filter arrays and matrices keep their state from one event
 * to the next. listener must be assigned before the first event arrives.
 */
package app.navigation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity

class CompassListener(activity: NavigationMapActivity) :
    SensorEventListener {
    @JvmField
    var lastX: Double = 0.0
    @JvmField
    var lastY: Double = 0.0
    @JvmField
    val sensorManager: SensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    @JvmField
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    @JvmField
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    @JvmField
    val smoothedAccel = FloatArray(3)
    @JvmField
    val smoothedMagnet = FloatArray(3)

    @JvmField
    val rotationMatrix = FloatArray(9)
    @JvmField
    val inclinationMatrix = FloatArray(9)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is why
     * it must be set before any sensor event.
     */
    lateinit var listener: NavigationMapActivity

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Locks on this listener so that the filter arrays and matrices are not updated by two
        // calls at the same time.
        synchronized(this) {
            this.lastX = event.values[0].toDouble()
            this.lastY = event.values[1].toDouble()

            // low-pass filter factor for smoothing sensor readings
            val alpha = 0.97f

            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Keeps 97% of the old value and adds 3% of the new one; e.g. old 0 and raw 9.8
                // gives 0.294.
                smoothedAccel[0] = alpha * smoothedAccel[0] + (1 - alpha) * event.values[0]
                smoothedAccel[1] = alpha * smoothedAccel[1] + (1 - alpha) * event.values[1]
                smoothedAccel[2] = alpha * smoothedAccel[2] + (1 - alpha) * event.values[2]
            }

            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                smoothedMagnet[0] = alpha * smoothedMagnet[0] + (1 - alpha) * event.values[0]
                smoothedMagnet[1] = alpha * smoothedMagnet[1] + (1 - alpha) * event.values[1]
                smoothedMagnet[2] = alpha * smoothedMagnet[2] + (1 - alpha) * event.values[2]
            }

            // getRotationMatrix returns false for unusable input, such as the all-zero vectors
            // before both sensors have reported; in that case no bearing is sent.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, smoothedAccel, smoothedMagnet)) {
                val orientationValues = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientationValues)

                val azimuthInRadians = orientationValues[0]
                // getOrientation gives the azimuth in the range -π..π; adding 360 and taking mod
                // 360 maps it to 0..360, so -90° becomes 270.
                val azimuthInDegrees = (Math.toDegrees(azimuthInRadians.toDouble()).toFloat() + 360) % 360

                listener.updateCameraBearing(azimuthInDegrees)
            }
        }
    }
}
