/*
 * Turns accelerometer readings into shake events for the host's fragment, reporting at most one
 * shake per 500 ms and ignoring readings while no host is set.
 */
package app.spay

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.widget.Toast
import kotlin.math.sqrt

internal class ShakeDetector : SensorEventListener {

    var host: ShakeHost? = null
    var lastShakeTime = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val currentHost = host ?: return
        val gX = event.values[0] / 9.80665f
        val gY = event.values[1] / 9.80665f
        val gZ = event.values[2] / 9.80665f
        // Readings are converted to multiples of standard gravity, so a device at rest reading (0,
        // 0, 9.80665) gives 1.0, well under the 2.7 threshold.
        val gForce = sqrt((gZ * gZ + (gY * gY + gX * gX)).toDouble()).toFloat()
        if (gForce > 2.7f) {
            val now = System.currentTimeMillis()
            if (now < lastShakeTime + 500) return
            lastShakeTime = now
            currentHost.fragment.onShakeDetected()
            Toast.makeText(currentHost.fragment.requireContext(), "Shake", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
