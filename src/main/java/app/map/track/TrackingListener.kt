package app.map.track

import android.location.Location
import com.dradanor.orunningplus.utils.debugLog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The Google track presenter's callbacks, picked by [kind]: 1, the remote config fetch finished,
 * so a successful fetch is activated; 3, the fused client's last known location, kept as the
 * presenter's last fix (a successful task may still carry no location); 2, the GPS timeout ran
 * out, so location listening stops.
 */
class TrackingListener<T>(private val presenter: SportMapPresenter, private val kind: Int) :
    OnCompleteListener<T>, Runnable {

    override fun onComplete(task: Task<T>) {
        when (kind) {
            1 -> if (task.isSuccessful) presenter.getRemoteConfig().activate()
            3 -> if (task.isSuccessful) {
                val location = task.result as Location?
                debugLog("GPS fusedLocationClient.lastLocation task.result   $location")
                if (location != null) presenter.lastLocation = LatLng(location.latitude, location.longitude)
            }
            else -> throw IllegalArgumentException("TrackingListener: no completion listener for kind $kind")
        }
    }

    override fun run() {
        when (kind) {
            2 -> presenter.stopLocationListening()
            else -> throw IllegalArgumentException("TrackingListener: no task for kind $kind")
        }
    }
}
