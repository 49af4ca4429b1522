package app.map.track

import android.location.Location
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.maps.model.LatLng

/**
 * The HMS track presenter's callbacks, picked by [kind]: 1, the fused client's last known
 * location, kept as the current position (a successful task may still carry no location); 0, the
 * GPS timeout ran out, so location listening stops.
 */
class KeyFactory(private val presenter: TrackMapPresenter, private val kind: Int) :
    OnCompleteListener<Any?>, Runnable {

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            1 -> if (task.isSuccessful) {
                val location = task.result as Location?
                GeoLogUtils.logDebug("GPS fusedLocationClient.lastLocation task.result   $location")
                if (location != null) presenter.currentLatLng = LatLng(location.latitude, location.longitude)
            }
            else -> throw IllegalArgumentException("KeyFactory: no completion listener for kind $kind")
        }
    }

    override fun run() {
        when (kind) {
            0 -> presenter.stopLocationListen()
            else -> throw IllegalArgumentException("KeyFactory: no task for kind $kind")
        }
    }
}
