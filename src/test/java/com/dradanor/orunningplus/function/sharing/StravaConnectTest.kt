/*
 * Exercises the Strava link and upload paths end to end under Robolectric: the OAuth redirect
 * handled by StravaResponeActivity, the token exchange through RetrofitManager's OkHttp client,
 * and the TCX upload of a stored run to a local StravaServer. Tests swap the private client field
 * by reflection to fail or record requests. restore then puts the app's client back and removes
 * the token and auto-share prefs. The upload tests point "strava_url" in both DialManager's
 * resolver and AccountManager's config at the server. In finally blocks they restore both values,
 * stop the server and delete the run. idleUntil polls the main looper, because the exchange and
 * the upload finish off the main thread.
 */
package com.dradanor.orunningplus.function.sharing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.strava.StravaResponeActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import okhttp3.OkHttpClient
import android.app.Activity
import app.database.RealmDatabase
import app.callbacks.EventBus
import app.device.AccountManager
import app.device.DialManager
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.manager.HealthRecordQuery
import event.EventMessage
import stubs.StravaServer
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.dradanor.orunningplus.function.strava.StravaUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StravaConnectTest {
    /**
     * The client is private, so it is reached by reflection; isAccessible allows both get and set.
     */
    private val clientField = RetrofitManager::class.java.getDeclaredField("client").apply { isAccessible = true }
    /**
     * Read when the test instance is built, before any test swaps the client, so restore can
     * always put the app's own client back.
     */
    private val appClient = clientField.get(RetrofitManager.instance)

    @After
    fun restore() {
        clientField.set(RetrofitManager.instance, appClient)
        SharedPrefsUtils.getPreferences().edit().remove("STRAVA_TOKEN").remove("REFRESH_TOKEN").remove("STRAVA_AUTO_SHARE").commit()
    }

    /** Signs in to Strava through its redirect and stores a run without a track at [start], as the watch sync stores it. */
    private fun signInAndStoreRun(start: Calendar) {
        // Opening the redirect deep link with a code starts the token exchange, as a browser
        // return would.
        Robolectric.buildActivity(StravaResponeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("xs://com.dradanor.orunningplus/stravaRespone?code=abc123&scope=activity:write"))).setup().get()
        // If no token appears within idleUntil's rounds, this returns anyway and the later
        // assertions fail.
        idleUntil { SharedPrefsUtils.getString("STRAVA_TOKEN", "").isNotEmpty() }
        // Uses the same call as linkThenUploadRecordWithItsTrack, but passes null where that test
        // passes its GPS points, so this run has no track.
        HealthRecordQuery.saveSportRecord(start.time, 2, 1800, 4500, 5.2f, 310, 160, 100, 140, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, 1800, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of 100 ms of looper time plus a 50 ms real sleep, about 15 s at most;
        // it returns as soon as done() is true.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Connecting Strava from the data sharing screen opens Strava's authorization page (in the app's web view, as the
     * Strava app is not installed); the redirect lands on StravaResponeActivity by its deep link, which sends the code
     * to the token exchange; with no server the exchange fails, no token is stored and the screen says so.
     */
    @Test
    fun connectOpensAuthorizationAndRedirectShowsFailedExchange() {
        val sharing = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java).setup().get()
        sharing.mBind.stravaLayout.performClick()
        // Robolectric only records started activities, so StravaActivity is built from the intent
        // the sharing screen started for a result.
        val strava = Robolectric.buildActivity(StravaActivity::class.java, shadowOf(sharing).nextStartedActivityForResult.intent).setup().get()
        strava.mBind.btnConnect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Connect first shows a CommonDialog tagged "connectDialog", and its positive button goes
        // on to the authorization page.
        val dialog = strava.supportFragmentManager.findFragmentByTag("connectDialog") as CommonDialog
        dialog.requireView().findViewById<TextView>(R.id.positive).performClick()
        val web = shadowOf(strava).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // Only the path is checked; the host and the other query parameters are not.
        val page = Uri.parse(web.getStringExtra(constants.IntentKeys.URL))
        assertEquals("/oauth/mobile/authorize", page.path)

        // The authorization answers at the redirect address it was given, with the code.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "?code=abc123&scope=activity:write"))
        // resolveActivity checks the manifest's deep-link filter, so the redirect address given to
        // the page must map to StravaResponeActivity.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(StravaResponeActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        var sent: String? = null
        // The interceptor records the request's URL and body, then throws, so the exchange fails
        // as it would with no network.
        clientField.set(RetrofitManager.instance, OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request().url.toString() + " " + okio.Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            throw IOException("no network")
        }.build())
        val landing = Robolectric.buildActivity(StravaResponeActivity::class.java, redirect).setup().get()
        // Waits up to 50 rounds for the failure text, stopping early once it shows.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (landing.mBind.tvResult.text == app.getString(R.string.strava_file)) break
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.strava_file), landing.mBind.tvResult.text.toString())
        // The exchange request must have carried the code from the redirect.
        assertTrue(sent!!.contains("code=abc123"))
        assertEquals("", SharedPrefsUtils.getString("STRAVA_TOKEN", ""))
    }

    /**
     * With the "strava_url" setting pointing at the Strava stand-in, the redirect's code is exchanged and the token
     * stored (linked); a record with its track, shared to Strava from its details screen through the sharing screen,
     * is uploaded as a TCX of its track's points with that token, and the record is marked uploaded.
     */
    @Test
    fun linkThenUploadRecordWithItsTrack() {
        val url = StravaServer.start()
        // Keeps both previous "strava_url" values as a pair so the finally block can put them
        // back.
        val setting = DialManager.getInstance().getResolver().resolve("strava_url") to AccountManager.getInstance().getConfig().getValueAsString("strava_url")
        DialManager.getInstance().getResolver().put("strava_url", url)
        AccountManager.getInstance().getConfig().put("strava_url", url)
        // Milliseconds are zeroed so that start.timeInMillis / 1000 matches the record's stored
        // time in seconds.
        val start = Calendar.getInstance().apply { set(2026, 0, 6, 7, 0, 0); set(Calendar.MILLISECOND, 0) }
        try {
            val app = RuntimeEnvironment.getApplication()
            val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("xs://com.dradanor.orunningplus/stravaRespone?code=abc123&scope=activity:write"))
            val landing = Robolectric.buildActivity(StravaResponeActivity::class.java, redirect).setup().get()
            idleUntil { landing.mBind.tvResult.text == app.getString(R.string.strava_success) }
            assertEquals(app.getString(R.string.strava_success), landing.mBind.tvResult.text.toString())
            assertTrue(SharedPrefsUtils.getString("STRAVA_TOKEN", "").startsWith("Bearer "))

            // A run with three GPS points, stored as the watch sync stores it.
            val points = listOf(0 to 52.5, 30 to 52.501, 60 to 52.502).map { (s, lat) -> "2026|1|6|7|${s / 60}|${s % 60}|120|${s * 3}|$lat|13.4" }
            HealthRecordQuery.saveSportRecord(start.time, 2, 1800, 4500, 5.2f, 310, 160, 100, 140, null, null, null, null, null, null,
                null, points, null, null, null, null, null, null, null, null, null, 1800, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null)
            // The record is looked up by its start time in seconds, the same key the cleanup uses.
            val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
            // Posted sticky so that SportDetailsActivity, created next, still receives the record.
            EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record)) // as the history tab hands it on
            val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
            details.mBind.j.performClick()
            // Clicking view j starts the sharing screen for a result; that intent is used to build
            // the sharing screen.
            val pick = shadowOf(details).nextStartedActivityForResult
            val sharing = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java, pick.intent).setup().get()
            sharing.mBind.stravaLayout.performClick()
            // Hands the sharing screen's result back to the details screen, which is what starts
            // the upload.
            shadowOf(details).receiveResult(pick.intent, shadowOf(sharing).resultCode, shadowOf(sharing).resultIntent)
            // Waits for both the server to receive the upload and the record to be marked
            // uploaded.
            idleUntil { StravaServer.uploads.isNotEmpty() && RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!.isStravaUploaded }

            // Pulls the latitudes out of the uploaded TCX in order; they must match the three
            // stored points.
            val latitudes = Regex("<LatitudeDegrees>([^<]*)</LatitudeDegrees>").findAll(StravaServer.uploads.single()).map { it.groupValues[1] }
            assertEquals(listOf("52.5", "52.501", "52.502"), latitudes.toList())
            assertTrue(RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!.isStravaUploaded)
        } finally {
            StravaServer.stop()
            DialManager.getInstance().getResolver().put("strava_url", setting.first)
            AccountManager.getInstance().getConfig().put("strava_url", setting.second)
            RealmDatabase.db.writeBlocking {
                val records = query(SportModel::class, "time == \$0", start.timeInMillis / 1000).find()
                // Deletes each record's GpsModel rows, linked by gpsIndex == record id, before
                // deleting the records themselves.
                records.forEach { delete(query(GpsModel::class, "gpsIndex == \$0", it.id).find()) }
                delete(records)
            }
        }
    }

    /**
     * A run shared to Strava, which takes the upload but, after a check that finds it still being processed, fails
     * to process it: the record is not marked uploaded.
     */
    @Test
    fun uploadFailingWhileProcessedLeavesRecordNotUploaded() {
        val url = StravaServer.start()
        // The server answers one processing check with still-processing, then reports this error.
        StravaServer.processingChecks = 1
        StravaServer.processingError = "duplicate of activity 1"
        val setting = DialManager.getInstance().getResolver().resolve("strava_url") to AccountManager.getInstance().getConfig().getValueAsString("strava_url")
        DialManager.getInstance().getResolver().put("strava_url", url)
        AccountManager.getInstance().getConfig().put("strava_url", url)
        val start = Calendar.getInstance().apply { set(2026, 0, 6, 7, 0, 0); set(Calendar.MILLISECOND, 0) }
        try {
            signInAndStoreRun(start)
            // Calls the upload directly instead of through the screens; the test asserts right
            // after this call without idling.
            StravaUtil.createXMLByDOM(RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!)

            assertEquals(1, StravaServer.uploads.size)
            assertFalse(RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!.isStravaUploaded)
        } finally {
            StravaServer.stop()
            DialManager.getInstance().getResolver().put("strava_url", setting.first)
            AccountManager.getInstance().getConfig().put("strava_url", setting.second)
            // Only SportModel rows are deleted, since this run was stored without a track.
            RealmDatabase.db.writeBlocking { delete(query(SportModel::class, "time == \$0", start.timeInMillis / 1000).find()) }
        }
    }

    /**
     * On a phone in Berlin (UTC+1 in January), a run started at 07:00 local time and shared to Strava is uploaded as a
     * TCX whose activity Id and first Trackpoint time are the start in UTC (06:00Z), with the schema's Sport "Running".
     */
    @Test
    fun uploadedRunCarriesUtcTimesAndSchemaSport() {
        // Keeps the default zone and switches to Europe/Berlin; the finally block puts the old
        // zone back.
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"))
        val url = StravaServer.start()
        val setting = DialManager.getInstance().getResolver().resolve("strava_url") to AccountManager.getInstance().getConfig().getValueAsString("strava_url")
        DialManager.getInstance().getResolver().put("strava_url", url)
        AccountManager.getInstance().getConfig().put("strava_url", url)
        // Built after the zone change, so this is 07:00 Berlin time, which is 06:00 UTC in January
        // (UTC+1).
        val start = Calendar.getInstance().apply { set(2026, 0, 6, 7, 0, 0); set(Calendar.MILLISECOND, 0) }
        try {
            signInAndStoreRun(start)
            EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!))
            val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
            details.mBind.j.performClick()
            val pick = shadowOf(details).nextStartedActivityForResult
            val sharing = Robolectric.buildActivity(AutomaticDataSharingActivity::class.java, pick.intent).setup().get()
            sharing.mBind.stravaLayout.performClick()
            shadowOf(details).receiveResult(pick.intent, shadowOf(sharing).resultCode, shadowOf(sharing).resultIntent)
            idleUntil { StravaServer.uploads.isNotEmpty() }

            val tcx = StravaServer.uploads.single()
            // Each regex takes its first match, so <Time> is the first Trackpoint's time; a
            // missing element gives null and the comparison fails.
            assertEquals(listOf("2026-01-06T06:00:00Z", "2026-01-06T06:00:00Z", "Running"),
                listOf("<Id>([^<]*)</Id>", "<Time>([^<]*)</Time>", "Sport=\"([^\"]*)\"").map { Regex(it).find(tcx)?.groupValues?.get(1) })
        } finally {
            // Restores the zone before the rest of the cleanup, so later tests run in the original
            // time zone.
            java.util.TimeZone.setDefault(zone)
            StravaServer.stop()
            DialManager.getInstance().getResolver().put("strava_url", setting.first)
            AccountManager.getInstance().getConfig().put("strava_url", setting.second)
            RealmDatabase.db.writeBlocking { delete(query(SportModel::class, "time == \$0", start.timeInMillis / 1000).find()) }
        }
    }
}
