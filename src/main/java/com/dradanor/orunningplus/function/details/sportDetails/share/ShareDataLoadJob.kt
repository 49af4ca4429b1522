/*
 * Runs the activity's share-data routine on the Default dispatcher. After it returns, it resets
 * the shared TelephonyUtils state to 0 on the Main dispatcher, so the reset always follows the
 * load.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareDataLoadJob(private val activity: SportShareActivity) {

    suspend fun run(){
        withContext(Dispatchers.Default) {
            activity.shareSportDataCoroutine()
        }
        withContext(Dispatchers.Main) {
            SportShareResetJob().run()
        }
    }

}
