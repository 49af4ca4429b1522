package com.dradanor.orunningplus.function.googleFit

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started when the Health Connect switch of the settings screen turns [checked]: the choice is kept
 * under "is_open_health_connect" (what the syncs read before writing there). It only turns on while
 * a Health Connect permission is granted.
 */
class HealthConnectSwitchTask(
    private val checked: Boolean,
    private val activity: HealthConnectSettingActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val on = checked && HealthConnectSettingActivity.checkPermissions(activity)
        SharedPrefsUtils.putBoolean(on, "is_open_health_connect")
    }
}
