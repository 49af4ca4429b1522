package com.dradanor.orunningplus.function.dial

import android.os.Looper
import com.dradanor.orunningplus.function.dialBg.DialBgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialBackgroundTest {
    /** The wallpaper grid asks the configured dial server (on this machine, where none runs) for its previews; the failed request leaves the grid empty and the screen open. */
    @Test
    fun wallpaperGridStaysEmptyWithoutServer() {
        val screen = Robolectric.buildActivity(DialBgActivity::class.java).setup().get()
        for (i in 0 until 10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0, screen.mBind.rvDialBg.adapter!!.itemCount)
        assertFalse(screen.isFinishing)
    }
}
