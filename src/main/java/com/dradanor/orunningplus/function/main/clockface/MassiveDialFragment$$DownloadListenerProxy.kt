/*
 * Passes Aria download-task callbacks to a MassiveDialFragment. setListener must run first,
 * because it stores the fragment in a lateinit field. After that, each running tick of the task
 * whose id matches the fragment's downloadId disposes the fragment's pending disposable and logs
 * the progress percent.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.dradanor.orunningplus.utils.GeoLogUtils

class `MassiveDialFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj : MassiveDialFragment
    override fun setListener(property: Any) {
        this.obj = property as MassiveDialFragment
    }

    override fun onTaskRunning(task: DownloadTask) {
        if (task.downloadEntity.id == obj.downloadId) {
            // The disposable is set to null once it is disposed, so later ticks only log the
            // progress.
            obj.disposable?.run {
                dispose()
                obj.disposable = null
                GeoLogUtils.logDebug("取消升级监听 ")
            }
            val percent: Int = task.percent
            GeoLogUtils.logDebug("表盘文件下载进度 $percent  ")
        }
    }
}
