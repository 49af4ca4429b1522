package com.dradanor.orunningplus.work

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The queued work's time has come (WorkManager keeps its delay on the wall clock, which the test doesn't move): its
 * processor starts each, as the scheduler then would; waits until each has ended (a slow run would otherwise post into
 * the next test).
 */
fun runDueWork(queued: List<WorkInfo>): NotificationManager {
    val app = RuntimeEnvironment.getApplication()
    val workManager = WorkManagerImpl.getInstance(app)
    queued.forEach { workManager.processor.startWork(it.id.toString()) }
    for (i in 0 until 300) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        if (queued.all { workManager.getWorkInfoById(it.id).get()?.state?.isFinished != false }) break
    }
    return app.getSystemService(NotificationManager::class.java)
}
