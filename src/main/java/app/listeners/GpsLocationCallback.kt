/*
 * Receives the result of a location task for GpsSportActivity. On success it stores the location
 * and converts it from WGS-84 to GCJ-02 to set the activity's homeLatLng, and then it always moves
 * the map camera there. On failure it asks the system to fix resolvable location-settings
 * problems.
 */
package app.listeners

import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

class GpsLocationCallback(activity: GpsSportActivity) : com.google.android.gms.tasks.OnFailureListener,
    com.google.android.gms.tasks.OnCompleteListener<Location> {

    private val activity : GpsSportActivity

    init {
        this.activity = activity
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Location>) {

        if (task.isSuccessful) {
            GeoLogUtils.log("task.result   ${task.result}")
            activity.run {
                lastLocation = task.result
                // task.result can be null even on success, for example with no cached fix; then
                // homeLatLng keeps its previous value.
                lastLocation?.run {
                    val gcjLocation = GeoLogUtils.wgs84ToGcj02(this.latitude, this.longitude)
                    homeLatLng = LatLng(
                        gcjLocation.latitude,
                        gcjLocation.longitude
                    )
                }
            }
        }
        // This runs after a failed task as well, so the camera centres on whatever homeLatLng
        // already holds, at defaultZoom; if googleMap is null nothing moves.
        activity.run {
            googleMap?.moveCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                    homeLatLng,
                    defaultZoom
                )
            )
        }

    }

    override fun onFailure(e: Exception) {
        activity.run {
            // Only resolvable errors are acted on; any other exception is logged.
            if (e is ResolvableApiException) {
                GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
                try {
                    // Request code 1 comes back to the activity's onActivityResult once the user
                    // answers the settings dialog.
                    e.startResolutionForResult(this, 1)
                } catch (sendEx: IntentSender.SendIntentException) {
                    GeoLogUtils.logError("sendEx  $sendEx")
                }
            } else {
                GeoLogUtils.logError("Location settings check failed: $e")
            }
        }
    }

}
