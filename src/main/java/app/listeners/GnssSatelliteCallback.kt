/*
 * Turns each GNSS satellite status change into an event. It logs the satellite count and posts it
 * as the payload of an "UPDATE_TYPE_GPS_COUNT" EventMessage on the default EventBus. The type 0
 * branch and the other branch run the same steps.
 */
package app.listeners

import android.location.GnssStatus
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

class GnssSatelliteCallback (val type: Int) : GnssStatus.Callback() {
    override fun onSatelliteStatusChanged(status: GnssStatus) {
        when(type) {
            0 -> {
                super.onSatelliteStatusChanged(status)
                GeoLogUtils.log("卫星数量  ${status.satelliteCount}")

                // Subscribers receive the count of satellites in this status report, whether or
                // not those satellites are used in a fix.
                app.callbacks.EventBus.getDefault().post(
                    EventMessage("UPDATE_TYPE_GPS_COUNT",
                        status.satelliteCount)
                )
            }
            else -> {
                super.onSatelliteStatusChanged(status)
                GeoLogUtils.log("卫星数量  ${status.satelliteCount}")

                app.callbacks.EventBus.getDefault().post(
                    EventMessage("UPDATE_TYPE_GPS_COUNT",
                        status.satelliteCount)
                )
            }
        }

    }

}
