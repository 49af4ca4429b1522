/*
 * A ClickableSpan that opens WebViewActivity with the Google Fit sync URL, read at the moment of
 * the tap. The intent is built with the application context but started from the held activity, so
 * the web page opens in that activity's task.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import constants.IntentKeys

/**
 * JUMP TO Web 监听类
 */
class WebLinkSpan(activity: HealthConnectSettingActivity) : ClickableSpan() {
    private val activity: HealthConnectSettingActivity

    init {
        this.activity = activity
    }

    override fun onClick(widget: View) {
        GeoLogUtils.logDebug("点击事件")
        // 跳转url
        val mContext: Context = AppContextHolder.getAppContext()
        val intent: android.content.Intent = android.content.Intent(mContext, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.KEY_URL, DateUtils.getGoogleFitSyncUrl())
        // Starting from an activity rather than the application context means no new-task flag is
        // needed.
        activity.startActivity(intent)
    }
}
