package com.dradanor.orunningplus.function.sportPush

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import res.StringRes

/**
 * Runs 30 s after a sport push started. A push still running by then has failed: its progress is
 * hidden, the switch can be used again and the user is told.
 */
class SportPushTimeoutTask(val activity: SportPushActivity) : Runnable {
    override fun run() {
        if (!activity.isPushing) return
        activity.isPushing = false
        activity.mBind.loadingProgress.visibility = View.GONE
        activity.mBind.progressGroup.visibility = View.GONE
        activity.mBind.switchTv.isSelected = true
        activity.showToast(AppContextHolder.appContext.resources.getString(StringRes.network_error))
    }
}
