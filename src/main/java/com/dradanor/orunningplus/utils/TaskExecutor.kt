package com.dradanor.orunningplus.utils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the watch-data save tasks off the caller's thread. Tasks given the same name (e.g.
 * "syncStepData") run one after another in the order they came; different names run side by side.
 */
object TaskExecutor {
    private val queues = ConcurrentHashMap<String, ExecutorService>()

    @JvmStatic
    fun execute(name: String, task: Runnable) {
        queues.getOrPut(name) {
            Executors.newSingleThreadExecutor { r -> Thread(r, "task-$name").apply { isDaemon = true } }
        }.execute {
            try {
                task.run()
            } catch (e: Exception) {
                AppLogger.logWithCaller(android.util.Log.ERROR, LogTags.globalTag, "$name: ${android.util.Log.getStackTraceString(e)}")
            }
        }
    }

    @JvmStatic
    fun dispatch(name: String, task: Runnable) = execute(name, task)
}
