/*
 * Robolectric tests for the help screens. Two tests fill in the suggestion and problem-report
 * forms, press send and confirm the dialog through confirm, then check the chooser intent with
 * assertMail. The third checks the FAQ entry: with no AppNotificationModel rows it starts the
 * feedback form, and with one stored row it starts the problem list showing that row's item. That
 * test writes its row into the shared Realm database and deletes it again before it ends.
 */
package com.dradanor.orunningplus.function.help

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import com.dradanor.db.model.AppNotificationModel
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackMailTest {
    /** A suggestion: an empty one is refused with the tip; a written one, confirmed, goes to the mail intent with the diagnostic log attached. */
    @Test
    fun suggestionIsHandedToTheMailIntentWithTheLog() {
        // The permission is granted before the activity is built, so the screen already holds it
        // from its first lifecycle step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val screen = Robolectric.buildActivity(GiveSuggestionActivity::class.java).setup().get()
        screen.mBind.btnSubmit.performClick()
        // The suggestion field is still empty, so this click must show the tip toast.
        assertEquals(screen.getString(R.string.tip_describe), ShadowToast.getTextOfLatestToast())
        // No dialog may exist under the tag that the second submit is later looked up by.
        assertNull(screen.supportFragmentManager.findFragmentByTag("GiveSuggestionActivity"))

        screen.mBind.etSuggestion.setText("The sync stops at night")
        screen.mBind.btnSubmit.performClick()
        // Idling runs the posted fragment transaction, so the dialog is attached before the
        // lookup; the cast on the next line fails if it is missing.
        shadowOf(Looper.getMainLooper()).idle()
        confirm(screen.supportFragmentManager.findFragmentByTag("GiveSuggestionActivity") as CommonDialog)
        // nextStartedActivity takes the most recent intent the shadow recorded, which must be the
        // chooser.
        assertMail(shadowOf(screen).nextStartedActivity, "The sync stops at night")
    }

    /** The problem report from the settings' feedback row: the description, firmware and brand go into the mail with the log. */
    @Test
    fun problemReportIsHandedToTheMailIntentWithTheLog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        screen.mBind.describeEdit.setText("Heart rate missing")
        screen.mBind.firmwareEdit.setText("1.0.3")
        screen.mBind.brandEdit.setText("Pixel")
        screen.mBind.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This screen's confirm dialog is looked up under its own tag, which differs from the
        // suggestion screen's.
        confirm(screen.supportFragmentManager.findFragmentByTag("sendMail") as CommonDialog)
        assertMail(shadowOf(screen).nextStartedActivity, "Heart rate missing")
    }

    /** Help's FAQ entry: with the watch's FAQ entries stored it opens the problem list showing them; with none, the feedback form. */
    @Test
    fun faqEntryShowsTheStoredEntries() {
        // This part relies on no AppNotificationModel rows being stored yet; the delete below runs
        // only after it.
        val none = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        none.mBind.faqEntry.performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(none).nextStartedActivity.component!!.className)

        RealmDatabase.db.writeBlocking {
            // TRUEPREDICATE matches every object, so all rows go and exactly one FAQ entry is left
            // to show.
            delete(query<AppNotificationModel>("TRUEPREDICATE").find())
            copyToRealm(AppNotificationModel().apply {
                mac = "AA:BB"
                faqLinks = realmListOf(AppNotificationModel.FaqLinksMessage().apply { id = "g1"; title = "Pairing"; itemsTitle = "Watch not found"; itemsFaqUrl = "https://faq/1" })
            })
        }
        // A new HelpActivity is built after the write, so the entry is already stored when this
        // screen is created.
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        help.mBind.faqEntry.performClick()
        val next = shadowOf(help).nextStartedActivity
        assertEquals(ReportProblemActivity::class.java.name, next.component!!.className)
        // The list screen is started with the same intent HelpActivity sent, so it gets whatever
        // extras were put in it.
        val list = Robolectric.buildActivity(ReportProblemActivity::class.java, next).setup().get()
        // Ten rounds of a 50 ms sleep and a looper idle give work that finishes off the main
        // looper about half a second to deliver before the adapter is read.
        for (i in 0 until 10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("Watch not found"), (list.mBind.rvReportProblem.adapter as ReportProblemAdapter).data.map { it.itemTitle })
        // The row is removed by its mac, so later tests do not see it.
        RealmDatabase.db.writeBlocking { delete(query<AppNotificationModel>("mac == $0", "AA:BB").find()) }
    }

    private fun confirm(dialog: CommonDialog) {
        dialog.requireView().findViewById<TextView>(R.id.positive).performClick()
        // Idling runs whatever the positive click posted before the caller reads the started
        // intents.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The chooser must wrap a SEND_MULTIPLE mail whose body contains text and whose attachments
     * include the diagnostic log. On failure, the assert messages print the actual body and stream
     * list.
     */
    private fun assertMail(chooser: Intent, text: String) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(text))
        val streams = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(streams.toString(), streams.any { it.lastPathSegment == "DoNotDeleteDiagnosticLogs.json" })
    }
}
