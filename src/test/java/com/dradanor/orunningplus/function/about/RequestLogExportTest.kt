/*
 * Enters keys on the key screen and checks that the request-log preference turns on only for the
 * typed key. It then checks that the profile's right toolbar icon opens the request-log list.
 * Finally, it checks that the profile's log row writes the stored request to the export file.
 */
package com.dradanor.orunningplus.function.about

import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.RetrofitLogModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.key.KeyCheckActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.retrofitLog.AppDateExportRetrofitActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.IntentKeys
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RequestLogExportTest {
    @After
    fun cleanUp() {
        // Removes only the row this test stored, matched by its url.
        RealmDatabase.db.writeBlocking { delete(query<RetrofitLogModel>("url == $0", "test-log").find()) }
    }

    /**
     * About's hidden key screen: an empty key is refused; the request-log key turns request logging on, the profile's
     * log icon then opens the request log list, and its export writes the stored request log to the export file.
     */
    @Test
    fun requestLogKeyThenExportWritesTheLog() {
        // The request text is what the exported file must contain at the end.
        RealmDatabase.db.writeBlocking { copyToRealm(RetrofitLogModel().apply { url = "test-log"; request = "GET /weather"; response = "{\"msg\":\"ok\"}" }) }
        val keys = Robolectric.buildActivity(KeyCheckActivity::class.java).setup().get()
        // A title tap with the key field empty shows the cant_null toast and leaves the preference
        // off.
        keys.mBind.tvTitle.performClick()
        assertEquals(keys.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPrefsUtils.getBoolean("is_request_log", false))
        keys.mBind.etKey.setText("网络请求")
        keys.mBind.tvTitle.performClick()
        assertTrue(SharedPrefsUtils.getBoolean("is_request_log", false))

        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        profile.mBind.includeToolbar.ivRight.performClick()
        // With the preference on, this icon starts AppDateExportRetrofitActivity.
        assertEquals(AppDateExportRetrofitActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        profile.mBind.rlLog.performClick()
        val file = File(IntentKeys.exportDir, "AppDataExportLogs.txt")
        // Polls up to 50 × 100 ms = 5 s, idling the main looper each round until the export file
        // appears.
        for (i in 0 until 50) {
            if (file.exists()) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // The file's whole text is the failure message.
        assertTrue(file.readText(), file.readText().contains("GET /weather"))
    }
}
