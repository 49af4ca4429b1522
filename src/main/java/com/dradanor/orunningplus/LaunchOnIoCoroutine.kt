/*
 * Suspends the caller while the Realm database is opened on the IO dispatcher.
 */
package com.dradanor.orunningplus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换到 IO 调度器执行数据库打开任务
 */
suspend fun launchOnIoCoroutine() {
    withContext(Dispatchers.IO) {
        startupSyncCoroutine()
    }
}
