package com.dradanor.orunningplus.function.connect

import android.content.Intent
import android.os.Looper
import app.callbacks.EventDispatcher
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.view.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SyncLoadingTest {
    /**
     * The wait screen after a connect (opened as ConnectTask opens it) shows its loading dialog until the watch's
     * sync reports its end ("update_notifi", posted as the watch managers post it); then it opens the main screen in
     * a new task and its 20-second fallback no longer fires.
     */
    @Test
    fun syncEndOpensMainScreen() {
        val loading = Robolectric.buildActivity(SyncLoadingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        assertNull(shadowOf(loading).nextStartedActivity) // still waiting for the sync

        ChildTaskUtils.postEvent("update_notifi", EventDispatcher.getDefault())
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(shadowOf(loading).nextStartedActivity) // the timeout was cancelled
    }
}
