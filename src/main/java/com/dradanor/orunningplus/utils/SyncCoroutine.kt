package com.dradanor.orunningplus.utils

/** The named background task queues under the name some files call them by: [TaskExecutor]. */
typealias SyncCoroutine = TaskExecutor
