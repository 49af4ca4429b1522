/*
 * Handles a click on the Health Connect screen according to a mode fixed at construction. In mode
 * 0 it reads the shared manager's availability. When Health Connect is installed, it shows a
 * reminder with cancel and OK texts, and OpenHealthConnectListener handles the buttons. Otherwise
 * it logs an error and shows an install tip that HealthConnectCancelListener handles. Any other
 * mode just finishes the activity.
 */
package com.dradanor.orunningplus.function.googleFit

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

class HealthConnectClickListener(
    private val activity: HealthConnectActivity,
    private val mode: Int,
) : View.OnClickListener{
    override fun onClick(v: View) {
        when (mode) {
            // Any status other than INSTALLED goes to the install branch, not only a missing app.
            0 -> {
                // 开启授权
                if (OSportApplication.getContextHolder().getInstance().googleFitManager.availability == HealthConnectStatus.INSTALLED) {
                    val builder: CommonDialog = activity.getDialog(AppContextHolder.getAppContext().getResources().getString(StringRes.reminder), AppContextHolder.getAppContext().getResources().getString(
                        StringRes.leave_app_general_tip))
                    val confirmDialog: CommonDialog = builder.setNegtive(AppContextHolder.getAppContext().getResources().getString(StringRes.picture_cancel))
                        .setPositive(AppContextHolder.getAppContext().getResources().getString(StringRes.ok))
                    // The listener is attached after the button texts are set and before show, so
                    // the first tap already reaches it.
                    confirmDialog.setOnClickBottomListener(OpenHealthConnectListener(confirmDialog, activity))
                    confirmDialog.show(activity.getSupportFragmentManager(), "HealthConnectActivity")
                } else {
                    // 安装 Apk
                    GeoLogUtils.logError("未安装Health Connect Apk!!!!")

                    // Unlike the installed branch, this one sets no negative button text and marks
                    // the dialog single.
                    val builder: CommonDialog = activity.getDialog(AppContextHolder.getAppContext().getResources().getString(StringRes.reminder), AppContextHolder.getAppContext().getResources().getString(
                        StringRes.health_connect_install_tip))
                    val singleDialog: CommonDialog = builder.setPositive(AppContextHolder.getAppContext().getResources().getString(
                        StringRes.ok)).setSingle(true)
                    singleDialog.setOnClickBottomListener(HealthConnectCancelListener(singleDialog))
                    // This uses the same fragment tag as the confirm dialog in the other branch.
                    singleDialog.show(activity.getSupportFragmentManager(), "HealthConnectActivity")
                }
            }

            else -> {
                // 暂不使用
                activity.finish()
            }
        }
    }
}
