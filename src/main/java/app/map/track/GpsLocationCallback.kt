package app.map.track

import android.location.Location
import app.callbacks.EventDispatcher
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import app.helpers.SharedHelpers
import tasks.InstallationTask
import tasks.OnCompleteListener
import taskutils.TaskCombiner

class GpsLocationCallback(
    private val target: SportMapPresenter,
    private val mode: Int
) : ActivityCallback, OnCompleteListener<Location?> {

    /**
     * Mode 1 uses the finished task only as a trigger for remote config loading. Every other mode
     * records the last known fix.
     */
    override fun onTaskComplete(task: InstallationTask<Location?>) {
        when (mode) {
            1 -> {
                if (task.isSuccessful()) {
                    // Waits for both cached loads, then continues on the config's executor
                    val config = target.getRemoteConfig()
                    val fetched = config.fetchedCache.load()
                    val activated = config.activatedCache.load()
                    TaskCombiner.whenAll(
                        fetched,
                        activated
                    ).continueWithTask(
                        config.executor,
                        EventDispatcher(config, fetched, 23, activated)
                    )
                }
            }
            else -> {
                if (task.isSuccessful()) {
                    val logTag = AppConstants.TAG
                    AppLogger.log("GPS fusedLocationClient.lastLocation task.result   " + task.result)
                    val location = task.result
                    // A successful task can still carry a null Location. In that case the previous
                    // position and time are kept.
                    if (location != null) {
                        // The time and the position are set together, so lastLocationTime always
                        // refers to the current lastLatLng.
                        target.lastLocationTime = SharedHelpers.now()
                        target.lastLatLng = LatLng(location.latitude, location.longitude)
                    }
                }
            }
        }
    }

    /**
     * Every mode stops location listening.
     */
    override fun run() {
        when (mode) {
            0 -> target.stopLocationListening()
            else -> target.stopLocationListening()
        }
    }
}
