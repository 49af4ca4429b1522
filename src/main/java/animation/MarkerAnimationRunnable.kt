package animation

import android.os.Handler
import android.os.SystemClock
import android.view.animation.Interpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Moves [marker] from [startPosition] to [destination] and turns it from [startRotation] to
 * [bearing] over [DURATION_MS], one frame every 16 ms on [handler]; [kind] 0 is the only one used.
 */
class MarkerAnimationRunnable(
    private val startTime: Long,
    private val interpolator: Interpolator,
    private val destination: LatLng,
    private val startPosition: LatLng,
    private val bearing: Float,
    private val startRotation: Float,
    private val marker: Marker,
    private val handler: Handler,
    private val kind: Int
) : Runnable {

    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - startTime
        val t = interpolator.getInterpolation(elapsed.toFloat() / DURATION_MS)
        val fraction = t.coerceAtMost(1f).toDouble()
        marker.position = LatLng(
            startPosition.latitude + (destination.latitude - startPosition.latitude) * fraction,
            startPosition.longitude + (destination.longitude - startPosition.longitude) * fraction
        )
        marker.rotation = (startRotation + (bearing - startRotation) * fraction).toFloat()
        if (t < 1f) handler.postDelayed(this, 16)
    }

    companion object {
        const val DURATION_MS = 500f
    }
}
