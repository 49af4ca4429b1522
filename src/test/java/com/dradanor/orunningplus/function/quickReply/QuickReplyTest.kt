package com.dradanor.orunningplus.function.quickReply

import android.content.Intent
import android.os.Looper
import android.view.View
import app.database.RealmDatabase
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickReplyTest {
    /** The watch link is app-wide: leave it disconnected and no replies stored. */
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        RealmDatabase.db.writeBlocking { delete(query<QuickReplyModel>().find()) }
    }

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun stored() = RealmDatabase.db.query<QuickReplyModel>().find().map { it.name }

    /** A reply added (an empty one refused), edited and deleted on the quick-reply screens; the list screen sends the stored replies to the watch. */
    @Test
    fun replyAddedEditedDeletedAndSent() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        val list = Robolectric.buildActivity(QuickReplyActivity::class.java).setup().get()
        list.mBind.b.performClick()
        val add = shadowOf(list).nextStartedActivity
        val empty = Robolectric.buildActivity(QuickReplyEditActivity::class.java, add).setup().get()
        empty.mBind.f.performClick()
        assertEquals(emptyList<String>(), stored())
        val edit = Robolectric.buildActivity(QuickReplyEditActivity::class.java, add).setup().get()
        edit.mBind.a.setText("On my way")
        edit.mBind.f.performClick()
        val shown = Robolectric.buildActivity(QuickReplyActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        settle()
        val text = "On my way".toByteArray()
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(2, 0xD1.toByte(), byteArrayOf(1, text.size.toByte()) + text), gatt.latestWrittenBytes)

        // Edited from its row: the same reply, new text.
        shown.adapter!!.clickListener!!.invoke(shown.adapter!!.data[0])
        val change = Robolectric.buildActivity(QuickReplyEditActivity::class.java, shadowOf(shown).nextStartedActivity).setup().get()
        change.mBind.a.setText("Running late")
        change.mBind.f.performClick()
        assertEquals(listOf("Running late"), stored())

        // Deleted from its row, after the confirmation.
        val again = Robolectric.buildActivity(QuickReplyActivity::class.java).setup().visible().get()
        val rv = again.mBind.e
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        rv.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        settle()
        val dialog = again.supportFragmentManager.findFragmentByTag("QuickReplyActivity") as CommonDialog
        dialog.requireView().findViewById<View>(R.id.positive).performClick()
        assertEquals(emptyList<String>(), stored())
        assertEquals(0, again.adapter!!.data.size)
    }

    /** A second tap on a row's delete while that row is being removed (the list not laid out again yet) is ignored: no crash, the other reply stays. */
    @Test
    fun deleteTappedAgainWhileRowIsRemovedIsIgnored() {
        RealmDatabase.db.writeBlocking { listOf("On my way", "Running late").forEach { copyToRealm(QuickReplyModel().apply { name = it }) } }
        val screen = Robolectric.buildActivity(QuickReplyActivity::class.java).setup().visible().get()
        val rv = screen.mBind.e
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        val delete = rv.getChildAt(0).findViewById<View>(R.id.iv_delete)
        tapShown(delete)
        settle()
        val dialogs = screen.supportFragmentManager
        (dialogs.findFragmentByTag("QuickReplyActivity") as CommonDialog).requireView().findViewById<View>(R.id.positive).performClick()
        tapShown(delete)
        settle()
        // Were a confirmation shown, the user would press OK on it.
        (dialogs.findFragmentByTag("QuickReplyActivity") as CommonDialog?)?.requireView()?.findViewById<View>(R.id.positive)?.performClick()
        assertEquals(1, stored().size)
        assertEquals(1, screen.adapter!!.data.size)
    }
}
