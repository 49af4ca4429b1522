/*
 * Publishes the converted speed held in the shared ref, then stores this point's speed there, so
 * each run reports the previous point's speed.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import app.device.TelephonyUtils
import kotlin.jvm.internal.Ref

class SpeedUpdateJob(private val uadateSpeed:Ref.FloatRef,private val pointSpeed:Float) {

    suspend fun run(){
        TelephonyUtils.getSharedInstance().setSpeed(TelephonyUtils.getSharedInstance().convertSpeed(uadateSpeed.element))
        uadateSpeed.element = pointSpeed
    }

}
