package com.dradanor.orunningplus.function.regionMap

import android.view.View
import app.dispatch3.ContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * Listeners picked by [kind] on [target]. 19: a row of the language screen was tapped; its code
 * (entry 2, e.g. "de" or "zh_CN") becomes the app language, the screen takes it, the watch is told
 * and the app restarts, as the "follow the system" button does with "auto".
 */
class DispatchingListener(private val target: Any?, private val kind: Int) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            19 -> {
                val activity = target as LanguageSetActivity
                val item = adapter?.getItem(position) as Array<*>? ?: return
                SharedPrefsUtils.putValue(item[2].toString(), "APP_LANGUAGE")
                ContextHolder.applyLanguage(activity)
                // When no watch manager is current, the device is not told of the change.
                ManagerHolder.getUserManager().currManager?.chageLanguage()
                AppLogger.logDebug("当前app语言 ${item[2]}")
                activity.reStartAPP()
            }
            else -> throw IllegalArgumentException("DispatchingListener: no listener for kind $kind")
        }
    }
}
