/*
 * Sets the shared TelephonyUtils state to 0 and holds no state itself.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import app.device.TelephonyUtils

class SportShareResetJob {

    fun run(){
        TelephonyUtils.getSharedInstance().setState(0)
    }
}
