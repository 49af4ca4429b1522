package com.dradanor.orunningplus.function.dial

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.device.AccountManager
import com.dradanor.orunningplus.function.dialBg.DialBgActivity
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.LocalServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A dial server's wallpaper list (checkClockDial.php): three pictures, wallpaperN.png N*10 pixels wide. */
private object WallpaperServer : LocalServer() {
    fun start(): String = serve { exchange, base ->
        val picture = Regex("wallpaper(\\d)\\.png").find(exchange.requestURI.path)?.groupValues?.get(1)?.toInt()
        respond(exchange, 200, if (picture != null) ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(picture * 10, 10, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray() else ("{\"status\":0,\"msg\":\"success\",\"wallpaper\":[" +
            (1..3).joinToString(",") { "{\"dialPreviewPath\":\"${base}wallpaper$it.png\"}" } + "]}").toByteArray())
    }
}

@RunWith(RobolectricTestRunner::class)
class DialBackgroundTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** The wallpaper grid asks the configured dial server (on this machine, where none runs) for its previews; the failed request leaves the grid empty and the screen open. */
    @Test
    fun wallpaperGridStaysEmptyWithoutServer() {
        val screen = Robolectric.buildActivity(DialBgActivity::class.java).setup().get()
        for (i in 0 until 10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0, screen.mBind.rvDialBg.adapter!!.itemCount)
        assertFalse(screen.isFinishing)
    }

    /** The designer's online wallpapers entry opens the grid of the server's pictures; the one tapped becomes the designer's background. */
    @Test
    fun wallpaperIsPickedFromTheGrid() {
        SharedPrefsUtils.putValue(true, "is_support_net_dial_wallpaper") // as the watch's dial list stores it
        val setting = AccountManager.getInstance().getConfig().getValueAsString("otav2_url")
        val url = WallpaperServer.start()
        AccountManager.getInstance().getConfig().put("otav2_url", url)
        try {
            val designer = Robolectric.buildActivity(CustomDialActivity::class.java,
                Intent().putExtra("dial_position", 0)).setup().visible().get()
            designer.mBind.viewPager.currentItem = 0 // the wallpaper page
            shadowOf(Looper.getMainLooper()).idle()
            tapShown(designer.wallpaperFragment.mBind.netWallpaperLayout)
            val request = shadowOf(designer).nextStartedActivityForResult.intent
            val grid = Robolectric.buildActivity(DialBgActivity::class.java, request).setup().visible().get()
            for (i in 0 until 50) if (grid.mBind.rvDialBg.childCount < 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            tapShown(grid.mBind.rvDialBg.findViewHolderForAdapterPosition(1)!!.itemView)
            assertTrue(grid.isFinishing)
            shadowOf(designer).receiveResult(request, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)
            val dial = designer.mBind.showCustomDialView
            for (i in 0 until 50) if (dial.backgroundBitmap == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(20, dial.backgroundBitmap!!.width) // wallpaper2.png
        } finally {
            WallpaperServer.stop()
            AccountManager.getInstance().getConfig().put("otav2_url", setting)
        }
    }

    /** The album entry opens the photo picker; a picked image that no provider serves (so no file path) leaves the designer's background as it was and the screen open. */
    @Test
    fun unreadableAlbumPickLeavesBackground() {
        val designer = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_position", 0)).setup().visible().get()
        designer.mBind.viewPager.currentItem = 0 // the wallpaper page
        shadowOf(Looper.getMainLooper()).idle()
        val before = designer.mBind.showCustomDialView.backgroundBitmap
        tapShown(designer.wallpaperFragment.mBind.albumLayout)
        val request = shadowOf(designer).nextStartedActivityForResult.intent
        shadowOf(designer).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(before, designer.mBind.showCustomDialView.backgroundBitmap)
        assertFalse(designer.isFinishing)
    }
}
