/*
 * Receives batches of HMS location results and only logs each Location at debug level; nothing is
 * stored or passed on, and an empty batch logs nothing.
 */
package com.dradanor.orunningplus.function.trajectory

import android.location.Location
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.dradanor.orunningplus.utils.logDebug

class TrajectoryLocationCallback : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        /*
        获取定位结果信息
         */
            val locations: List<Location> = locationResult.locations
            for (it in locations) {
                logDebug("it   $it  ")
            }
    }
}
