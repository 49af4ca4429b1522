/*
 * Robolectric tests drive the AI dial screens: a key typed on the key screen is stored and starts
 * the dial screen, which lists saved pictures from a folder and sends nothing for an empty prompt.
 * A prompt fills a result grid, a tapped cell opens a picture screen, and that screen's button
 * saves the picture to the album. PictureAlbum stands in for the album, and the test compares its
 * bytes with the shown file. Background work is awaited by idling the main looper and sleeping in
 * bounded loops.
 */
package com.dradanor.orunningplus.function.dial

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.ai.AIImageShowActivity
import com.dradanor.orunningplus.function.ai.OpenAIDialActivity
import com.dradanor.orunningplus.function.ai.OpenAIKeyActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ai.OpenAiService
import constants.IntentKeys
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The phone's picture album as the save button writes it: each inserted picture kept as the bytes written to it. */
class PictureAlbum : ContentProvider() {
    /**
     * A picture's index in this list is the id carried in the Uri that insert returns, and
     * openFile reads it back from there.
     */
    val pictures = ArrayList<File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        pictures += File.createTempFile("album", ".jpg")
        // For example, the first insert returns the given Uri with "0" appended, which openFile
        // maps back to pictures[0].
        return Uri.withAppendedPath(uri, "${pictures.size - 1}")
    }
    /**
     * The mode string is turned into flags by parseMode, so a save opened for writing writes
     * straight into the temp file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.parseMode(mode))
    /**
     * Saving needs only insert and openFile, so queries return null and deletes and updates touch
     * no rows.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class AiDialTest {
    /** The key typed on the key screen is stored and opens the AI dial screen, which lists the stored AI pictures; an empty prompt sends nothing. */
    @Test
    fun keyIsStoredAndDialScreenListsHistory() {
        val keyScreen = Robolectric.buildActivity(OpenAIKeyActivity::class.java).setup().get()
        // The confirm button stays disabled until a key is typed.
        assertFalse(keyScreen.mBind.btnConfirm.isEnabled)
        keyScreen.mBind.etKey.setText("sk-test-123")
        assertTrue(keyScreen.mBind.btnConfirm.isEnabled)
        keyScreen.mBind.btnConfirm.performClick()
        // The confirmed key must land both in the shared preferences under "open_ai" and on
        // OpenAiService.
        assertEquals("sk-test-123", SharedPrefsUtils.getString("open_ai", ""))
        assertEquals("sk-test-123", OpenAiService.apiKey)
        val next = shadowOf(keyScreen).nextStartedActivity
        assertEquals(OpenAIDialActivity::class.java.name, next.component!!.className)

        // The dial screen lists this folder, and the one file written here is why the list size is
        // expected to be 1.
        val images = File(IntentKeys.agpsDir, "AI_Image").apply { mkdirs() }
        File(images, "dial1.png").writeBytes(byteArrayOf(1, 2, 3))
        try {
            val dial = Robolectric.buildActivity(OpenAIDialActivity::class.java, next).setup().get()
            // The sleep gives the listing time to finish before idling runs the work it posted to
            // the main thread.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, dial.fileList.size)
            assertEquals(View.GONE, dial.mBind.tvNoHistory.visibility)
            // Typing enables the generate button; an empty prompt sends no request and the result list stays hidden.
            dial.mBind.etPrompt.setText("x")
            assertTrue(dial.mBind.btnGenerate.isEnabled)
            dial.mBind.etPrompt.setText("")
            dial.mBind.btnGenerate.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, dial.mBind.l.visibility)
        } finally {
            // Both steps run even if an assertion fails, so later tests see neither the extra file
            // nor the test key.
            images.deleteRecursively()
            OpenAiService.apiKey = DateUtils.getDefaultApiKey()
        }
    }

    /** A prompt's pictures show in the result grid; a tap opens the picture, whose button saves it to the album. */
    @Test
    fun promptShowsPicturesThatCanBeSaved() {
        // Registering under MediaStore.AUTHORITY sends the save's insert and openFile calls to
        // PictureAlbum.
        val album = Robolectric.setupContentProvider(PictureAlbum::class.java, MediaStore.AUTHORITY)
        val dial = Robolectric.buildActivity(OpenAIDialActivity::class.java).setup().get()
        dial.mBind.etPrompt.setText("a blue sea at dawn")
        dial.mBind.btnGenerate.performClick()
        // The loop polls at most 100 times with a 50 ms sleep each, about 5 s in all, and stops
        // once the grid shows.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (dial.mBind.l.visibility == View.VISIBLE) break
            Thread.sleep(50)
        }
        // The test expects exactly four pictures per prompt.
        assertEquals(4, dial.mBind.l.adapter!!.itemCount)
        val first = dial.imageData[0].imageFile
        // Glide draws each picture into its cell
        val cell = dial.mBind.l.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(ViewIds.ai_img_iv)
        for (i in 0 until 100) {
            // idleFor also advances the main looper's clock by 100 ms, so delayed image loading
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cell.drawable != null) break
            Thread.sleep(50)
        }
        assertTrue(cell.drawable is BitmapDrawable)

        dial.mBind.l.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val show = shadowOf(dial).nextStartedActivity
        // The picture screen receives the first picture's absolute path.
        assertEquals(first.absolutePath, show.getStringExtra("IMAGE_URL"))
        val picture = Robolectric.buildActivity(AIImageShowActivity::class.java, show).setup().get()
        picture.mBind.c.performClick()
        assertEquals(1, album.pictures.size)
        // The saved bytes must equal the shown file, so the save copies the picture unchanged.
        assertArrayEquals(first.readBytes(), album.pictures[0].readBytes())
    }
}
