package com.dradanor.orunningplus.function.googleFit

import android.content.Intent
import androidx.health.connect.client.HealthConnectClient
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun HealthConnectActivity.checkHealthPermissions(activity: HealthConnectActivity) {
    // 检查是否已经获得了所有所需的权限
    val grantedPermissions = googleFitManager?.hasAllPermissions(requiredPermissions)
    // A null googleFitManager (no Health Connect) skips everything: no settings page and no permission request.
    grantedPermissions?.let {
        if (!it) {
            GeoLogUtils.logDebug("请求权限！！！")
            // Without full permission, the settings page opens and the permission request also
            // launches.
            val startIntent = Intent(HealthConnectClient.getHealthConnectSettingsAction())
            activity.startActivity(startIntent)
            // 如果没有获得所需的权限，则启动权限请求流程
            permissionLauncher.launch(requiredPermissions)
        } else {
            GeoLogUtils.logDebug("已获得所有权限！！！")
        }
    }
}

/**
 * The coroutine block HealthConnectPermissionDialogListener launches on [activity]: the permission check
 * above. The completion the caller passes is not used.
 */
class CheckHealthPermissionsJob(private val activity: HealthConnectActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = activity.checkHealthPermissions(activity)
}
