/*
 * After a half-second delay, reads the Health Connect permission state in a child coroutine and
 * waits for it. It then shows or hides two views to match, and only after that installs the
 * switch's change listener.
 */
package com.dradanor.orunningplus.function.googleFit

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 初始化 HealthConnect 开关。
 */
internal suspend fun HealthConnectSettingActivity.initHealthConnectSwitch(scope: CoroutineScope, context: HealthConnectSettingActivity) {
    // 延迟处理数据
    delay(500)
    var isSwitch = false
    try {
        // 使用协程处理耗时操作
        val job = scope.launch {
            isSwitch = HealthConnectSettingActivity.checkPermissions(context)
            mBind.e.isChecked = isSwitch
        }
        // Waiting here ensures isSwitch holds the check's result before the visibility lines read
        // it.
        job.join()
        // 处理完成之后更新界面显示
        mBind.d.visibility = if (isSwitch) View.VISIBLE else View.GONE
        mBind.c.visibility = if (isSwitch) View.VISIBLE else View.GONE
        // 监听开关切换
        mBind.e.setOnCheckedChangeListener(com.dravelio.c0.ScreenSwitchListener(this, 26))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
