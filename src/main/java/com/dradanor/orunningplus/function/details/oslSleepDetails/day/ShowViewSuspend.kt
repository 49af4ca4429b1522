/*
 * Makes the fragment's last-seven-days layout visible; it changes a view, so callers must run it
 * on the main thread even though it is a suspend function.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.day

import android.view.View

/**
 * 显示7天数据页面
 */
internal suspend fun showViewSuspend(fragment: SleepDetailDayFragment) {
    fragment.mBind.lastSevenDayLayout.visibility = View.VISIBLE
}
