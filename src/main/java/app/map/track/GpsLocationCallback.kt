/*
 * Receives the result of a task and, depending on mode, either activates the presenter's remote
 * config or records the presenter's last known position. In any mode other than 1, a successful
 * task with a non-null Location sets startDate to the current time and lastLocation to its
 * coordinates. A failed task or a null result leaves both unchanged. run stops location listening
 * on the presenter in every mode.
 */
package app.map.track

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import app.helpers.SharedHelpers
import tasks.InstallationTask
import tasks.OnCompleteListener
import java.util.Date

class GpsLocationCallback(
    private val target: SportMapPresenter,
    private val mode: Int
) : ActivityCallback, OnCompleteListener<Location?> {

    override fun onComplete(task: InstallationTask) {
        when (mode) {
            1 -> {
                if (task.isSuccessful()) {
                    // Activates the fetched remote config (Remote Config's own activation step,
                    // through its public API)
                    target.getRemoteConfig().activate()
                }
            }
            else -> {
                if (task.isSuccessful()) {
                    val logTag = AppConstants.TAG
                    AppLogger.log("GPS fusedLocationClient.lastLocation task.result   " + task.result)
                    // The result is cast to a nullable Location, so an empty result is skipped
                    // below rather than failing the cast.
                    val location = task.result as Location?
                    if (location != null) {
                        // The time and the position are set together, so startDate always
                        // refers to the current lastLocation.
                        target.startDate = Date(SharedHelpers.now())
                        target.lastLocation = LatLng(location.latitude, location.longitude)
                    }
                }
            }
        }
    }

    override fun run() {
        when (mode) {
            0 -> target.stopLocationListening()
            else -> target.stopLocationListening()
        }
    }
}
