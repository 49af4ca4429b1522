/*
 * Passes one GPS point, the activity and an index to getMapXYByGps; the index is read from the
 * shared IntRef when run executes, not at construction.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import app.device.TelephonyUtils
import com.dradanor.db.model.GpsModel
import kotlin.jvm.internal.Ref

class IndexedGpsJob(private val indexPostion:Ref.IntRef, private val gps:GpsModel, private val activity: SportShareActivity) {

    suspend fun run(){
        TelephonyUtils.getSharedInstance().getMapXYByGps(indexPostion.element,
            gps.lat,gps.lon, activity)
    }
}
