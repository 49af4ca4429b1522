/*
 * Stores one change-log row and opens the change log from the profile's right toolbar icon. It
 * then waits for the list to show that row, taps the profile's log row, and waits for the export
 * file to contain the row.
 */
package com.dradanor.orunningplus.function.about

import android.os.Looper
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.LogModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.settings.AppDateExportActivity
import constants.IntentKeys
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppDataExportTest {
    @After
    fun cleanUp() {
        // Deletes only rows whose desc is "export-test", leaving other stored logs.
        RealmDatabase.db.writeBlocking { delete(query<LogModel>("desc == $0", "export-test").find()) }
    }

    /**
     * The profile's log icon opens the app's change log, which lists the stored change; its export row (request
     * logging off) writes the app's data to the export file.
     */
    @Test
    fun changeLogListedAndAppDataExported() {
        RealmDatabase.db.writeBlocking {
            // desc marks this row both for the cleanup and for the file check at the end.
            copyToRealm(LogModel().apply { userName = "Ann"; eventType = "goal"; oldValue = ""; newValue = "8000"; desc = "export-test" })
        }
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        profile.mBind.includeToolbar.ivRight.performClick()
        val log = Robolectric.buildActivity(AppDateExportActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // Deleted first, so the file existing later means the export just wrote it.
        val file = File(IntentKeys.exportDir, "AppDataExportLogs.txt").apply { delete() }
        // Polls up to 50 × 100 ms = 5 s, idling the main looper each round so posted results reach
        // the adapter.
        for (i in 0 until 50) {
            if (log.mBind.c.adapter!!.itemCount > 0) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // Without a measure and layout the RecyclerView has no children, and getChildAt(0) returns
        // null.
        log.mBind.c.measure(0, 0); log.mBind.c.layout(0, 0, 1000, 2000)
        assertEquals("Change goal to \"8000\"", log.mBind.c.getChildAt(0).findViewById<TextView>(R.id.tv_app_export_value).text.toString())

        profile.mBind.rlLog.performClick()
        for (i in 0 until 50) {
            if (file.exists()) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // The file's text is the failure message, so a mismatch shows what was written.
        assertTrue(file.readText(), file.readText().contains("export-test"))
    }
}
