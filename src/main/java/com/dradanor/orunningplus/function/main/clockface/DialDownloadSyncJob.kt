/*
 * Sends the downloaded file at task.filePath to the watch through the user manager.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.arialyy.aria.core.task.DownloadTask
import com.dradanor.orunningplus.manager.ManagerHolder

/**
 * 自定义表盘同步手表
 */
internal suspend fun DialDownloadSyncJob(task: DownloadTask){
    ManagerHolder.getUserManager().sendDial(task.filePath)
}
