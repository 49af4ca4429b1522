package com.dradanor.orunningplus.function.dial

import android.content.Intent
import android.os.Looper
import app.device.AccountManager
import com.dradanor.orunningplus.function.dialBg.DialBgActivity
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.LocalServer

/** A dial server's wallpaper list (checkClockDial.php): three pictures. */
private object WallpaperServer : LocalServer() {
    fun start(): String = serve { exchange, base ->
        respond(exchange, 200, ("{\"status\":0,\"msg\":\"success\",\"wallpaper\":[" +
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

    /** The designer's online wallpapers entry opens the grid of the server's pictures; a tap on one hands its address to the main screen. */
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
            val grid = Robolectric.buildActivity(DialBgActivity::class.java,
                shadowOf(designer).nextStartedActivityForResult.intent).setup().visible().get()
            for (i in 0 until 50) if (grid.mBind.rvDialBg.childCount < 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            tapShown(grid.mBind.rvDialBg.findViewHolderForAdapterPosition(1)!!.itemView)
            val main = shadowOf(grid).nextStartedActivity
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            assertEquals("${url}wallpaper2.png", main.getStringExtra("url"))
        } finally {
            WallpaperServer.stop()
            AccountManager.getInstance().getConfig().put("otav2_url", setting)
        }
    }
}
