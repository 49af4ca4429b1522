/*
 * Reacts to the Health Connect switch being toggled, after waiting for a child coroutine to read
 * the permission state. Switching on without permission opens the authorization screen, and
 * switching on with permission posts a true change event. Switching off while permission is held
 * revokes all grants, hides two views and posts a false event. Switching off without permission
 * does nothing.
 */
package com.dradanor.orunningplus.function.googleFit

import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 检查健康权限：开启时未授权则跳转授权页面，关闭时已授权则撤销所有授权。
 */
internal suspend fun HealthConnectSettingActivity.revokeHealthPermissions(scope: CoroutineScope, isChecked: Boolean, activity: HealthConnectSettingActivity) {
    var hasPermission = false
    val job = scope.launch {
        hasPermission = HealthConnectSettingActivity.checkPermissions(activity)
    }
    job.join()

    if (isChecked && hasPermission.not()) {
        // 未获得权限时跳转到授权页面
        activity.startTo(HealthConnectActivity::class.java)
    } else if (isChecked) {
        // 发送事件通知权限状态
        app.callbacks.EventBus.getDefault().post(EventMessage("HEALTH_PERMISSION_CHAGE", true))
    }

    // Revocation runs only when the switch is turned off while permission is held; every other
    // case stops here.
    if (isChecked || hasPermission.not()) {
        return
    }
    GeoLogUtils.logDebug("取消所有授权！！！")
    // If the lazy value, its client or its controller is null, revocation is silently skipped, yet
    // the views are still hidden and the false event is still posted.
    colorConfigLazy.value?.client?.permissionController?.revokeAllPermissions()

    mBind.d.visibility = View.GONE
    mBind.c.visibility = View.GONE

    // 发送事件消息，通知权限已撤销
    app.callbacks.EventBus.getDefault().post(EventMessage("HEALTH_PERMISSION_CHAGE", false))
}
