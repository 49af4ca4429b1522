package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The queued work's time has come (WorkManager keeps its delay on the wall clock, which the test doesn't move): its
 * processor starts each, as the scheduler then would; waits for a notification while any was queued.
 */
fun runDueWork(queued: List<WorkInfo>): NotificationManager {
    val app = RuntimeEnvironment.getApplication()
    queued.forEach { WorkManagerImpl.getInstance(app).processor.startWork(it.id.toString()) }
    val notifications = app.getSystemService(NotificationManager::class.java)
    for (i in 0 until if (queued.isEmpty()) 1 else 50) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        if (shadowOf(notifications).allNotifications.isNotEmpty()) break
    }
    return notifications
}
