/*
 * Supplies one of two Health Connect values on invoke, chosen by mode. Mode 0 returns the Health
 * Connect client for the helper's context. Any other mode scans the activities that handle the
 * permission-rationale action and returns a map from package name to HealthConnectAppInfo. The
 * return type is Any, so the caller must cast to the type that matches the mode it built.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.health.connect.client.HealthConnectClient

class HealthConnectProvider(
    private val holder: HealthConnectHelper,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when(mode) {
            0 -> HealthConnectClient.getOrCreate(holder.context)
            else -> {
                val healthPermissionIntent = Intent(
                    "androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE"
                )
                val resolveInfos = holder.context.getPackageManager()
                    .queryIntentActivities(healthPermissionIntent, PackageManager.MATCH_ALL)
                // The initial capacity is at least 16, and the map keeps the query's order. A
                // package with several matching activities keeps only its last entry, because put
                // overwrites by key.
                LinkedHashMap<String, HealthConnectAppInfo>(resolveInfos.size.coerceAtLeast(16)).apply {
                    resolveInfos.forEach { resolveInfo ->
                        var icon: Drawable? = null
                        try {
                            icon = holder.context.packageManager.getApplicationIcon(
                                resolveInfo.activityInfo.packageName)
                        } catch (e: Resources.NotFoundException) {
                            // Icon not found
                        }
                        val appLabel =
                            holder.context.packageManager.getApplicationLabel(
                                resolveInfo.activityInfo.applicationInfo).toString()
                        val appPackage = resolveInfo.activityInfo.packageName
                        val healthConnectApp = HealthConnectAppInfo(appPackage, appLabel, icon)
                        put(appPackage, healthConnectApp)
                    }
                }
            }
        }
    }
}
