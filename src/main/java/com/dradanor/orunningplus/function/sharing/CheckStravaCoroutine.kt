/*
 * After a half-second delay, refreshes the sharing screen's Google Fit flag and permission state.
 * It then checks the stored Strava token or marks Strava authorized, depending on the flag passed
 * in.
 */
package com.dradanor.orunningplus.function.sharing

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.checkStravaCoroutine(activity: AutomaticDataSharingActivity, isCkeckStrava: Int) {
    delay(500)
    try {
        activity.mBind.setGoogleFitOpen(SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false))
        // The join keeps the token step from running until the permission state is on the binding.
        val job = launch {
            loadSharingState(activity)
        }
        job.join() // 等待load完成

        // 0 runs the token check and 1 marks Strava authorized; any other value does neither.
        // Exceptions are only printed.
        if (isCkeckStrava == 0) {
            activity.checkStravaToken()
        } else if (isCkeckStrava == 1) {
            activity.updateAuthorized(true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
