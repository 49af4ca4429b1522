/*
 * Sets the shared TelephonyUtils location to the first GPS point's latitude and longitude; an
 * empty list throws IndexOutOfBoundsException.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import app.device.TelephonyUtils
import com.dradanor.db.model.GpsModel

class GpsPointLocateJob(private val gpslist:List<GpsModel>) {

    suspend fun run(){
        TelephonyUtils.getSharedInstance().setLocation(gpslist[0].lat,gpslist[0].lon)
    }

}
