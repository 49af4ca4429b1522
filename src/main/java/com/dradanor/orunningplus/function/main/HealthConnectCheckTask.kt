/*
 * Stores the Health Connect permission outcome under health_connect in shared preferences. With
 * fewer than five granted permissions, the first check stores 1 and clears the one-shot
 * health_connect_next flag, and later checks store 3. Five or more stores 4.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.utils.SharedPrefsUtils

suspend fun checkHealthConnect(healthConnectManager: HealthConnectHelper) {
    //检查权限
    val checkState = healthConnectManager.countGrantedPermissions()
    //健康连接权限未授予
    if (checkState < 5) {
        if (SharedPrefsUtils.getBoolean("health_connect_next", true)) {
            SharedPrefsUtils.putValue(false, "health_connect_next")
            SharedPrefsUtils.putValue(1, "health_connect")
        } else {
            SharedPrefsUtils.putValue(3, "health_connect")
        }
    } else {
        SharedPrefsUtils.putValue(4, "health_connect")
    }
}
