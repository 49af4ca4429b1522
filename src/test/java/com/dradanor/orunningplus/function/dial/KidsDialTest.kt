package com.dradanor.orunningplus.function.dial

import com.dradanor.orunningplus.leaveStoresEmpty
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.function.diaChildDesign.DiaChildCustomActivity
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import res.StringRes
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KidsDialTest {
    private lateinit var oplayer: BleCommandManager

    /** An OPlayer watch on the app's watch link. */
    @Before
    fun connect() {
        connectWatchLink()
        settle()
        oplayer = bindOPlayerWatch() as BleCommandManager
    }

    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        leaveStoresEmpty()
    }

    /** The photo dial: a picked photo becomes the dial's preview, the push sends it to the watch packet by packet, and the screen shows the end and closes. */
    @Test
    fun photoDialIsSentToTheWatch() {
        val screen = Robolectric.buildActivity(DiaChildCustomActivity::class.java).setup().visible().get()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "kid.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.mBind.e.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val preview = File(screen.selectedPath)
        screen.mBind.b.performClick()
        for (i in 0 until 20) if (oplayer.flashData == null) settle()

        val watch = oplayer.dataCallback
        watch.dispatch(20, 2, arrayOf<Any>(0, 0, true)) // the watch is ready for the dial
        val packets = oplayer.mCount
        for (i in 0 until packets - 1) watch.dispatch(20, 4, arrayOf<Any>(packets, i, true)) // packet i taken
        settle()

        // The dial file sent is the preview made from the photo, in packets of the link's size, all of them taken.
        assertEquals((preview.length() + oplayer.packetSize - 1) / oplayer.packetSize, packets.toLong())
        assertNull(oplayer.flashData)
        assertEquals(screen.getString(StringRes.watchface_update_success), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** The drawn dial: the push builds the dial file from the app's dial templates, which this build has none of, so the screen shows the push error and closes. */
    @Test
    fun drawnDialWithoutTemplateShowsPushError() {
        val screen = Robolectric.buildActivity(CustomChildDialActivity::class.java).setup().visible().get()
        screen.mBind.btnPush.performClick()
        settle()
        (screen.supportFragmentManager.findFragmentByTag("successDialog") as CommonDialog).binding!!.positive.performClick()
        settle()
        assertEquals(screen.getString(StringRes.watchpusherror), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** A picked file that is no image: the drawn dial keeps its background and takes no picked photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedFileThatIsNoImageIsLeftOut() {
        val screen = Robolectric.buildActivity(CustomChildDialActivity::class.java).setup().visible().get()
        val background = screen.mBind.customDialView.backgroundBitmap
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "notes.png").apply { writeText("no image") }
        screen.mBind.customDialView.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertSame(background, screen.mBind.customDialView.backgroundBitmap)
        assertEquals("", screen.pendingName)
    }

    /** The kid's name: the name typed in the name dialog is shown on the dial screen once confirmed. */
    @Test
    fun kidNameIsShownOnTheDial() {
        val screen = Robolectric.buildActivity(CustomChildDialActivity::class.java).setup().visible().get()
        screen.mBind.ivDelete.performClick()
        settle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("dialDesignPushBt") as CommonDialog
        dialog.getEditText()!!.setText("Mia")
        dialog.binding!!.positive.performClick()
        assertEquals("Mia", screen.mBind.tvUserName.text.toString())
        SharedPrefsUtils.preferences.edit().remove("name_stored").commit()
    }

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }
}
