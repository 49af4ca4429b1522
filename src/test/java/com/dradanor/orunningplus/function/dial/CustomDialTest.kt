package com.dradanor.orunningplus.function.dial

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Looper
import app.ble.BleUuids
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.DialTimeView
import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment
import com.dradanor.orunningplus.function.dialNewDesign.ScaleFragment
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialModel
import io.realm.kotlin.ext.query
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomDialTest {
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** A designed dial with neither hands nor a time shown is refused when pushed: the designer builds the picture, then says so, and keeps the screen open. */
    @Test
    fun dialWithoutTimeIsRefused() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        connectWatchLink(tx)
        settle(Duration.ZERO)
        // An OPlayer watch of platform 100 (its dial file carries no font), with battery enough to push a dial.
        bindOPlayerWatch { battery = 80; platformCode = "100" }
        val screen = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_design_dial_id", 1L).putExtra("dial_position", 0)).setup().visible().get()
        settle(Duration.ZERO)
        screen.mBind.btnSave.performClick()
        settle(Duration.ZERO)
        (screen.supportFragmentManager.findFragmentByTag("setClickEvent") as CommonDialog).binding!!.positive.performClick()
        settle(Duration.ofMillis(200))

        assertTrue(ShadowToast.showedToast(screen.getString(R.string.custom_save_watchface_error)))
        assertEquals("", screen.dialFilePath)
        assertFalse(screen.isFinishing)
    }

    /**
     * A new dial for a watch that reports no hands, of a platform whose dial file carries the font: the push gives it
     * an id and builds the file with the font block, the watch takes its position, the file goes to it packet by packet, and the screen
     * shows the end, stores the dial and closes.
     */
    @Test
    fun dialIsBuiltAndSentToTheWatch() {
        val tx = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        connectWatchLink(tx)
        settle(Duration.ZERO)
        val oplayer = bindOPlayerWatch { battery = 80; platformCode = "1" } as BleCommandManager
        SharedPrefsUtils.putValue(true, "POINTER_SUPPORT_NOT") // as the watch's function report leaves it
        val screen = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_position", 0)).setup().visible().get()
        settle(Duration.ZERO)
        screen.mBind.btnSave.performClick()
        settle(Duration.ZERO)
        (screen.supportFragmentManager.findFragmentByTag("setClickEvent") as CommonDialog).binding!!.positive.performClick()
        for (i in 0 until 20) if (screen.dialFilePath == "") settle(Duration.ofMillis(200))

        val watch = oplayer.dataCallback
        watch.dispatch(22, 4, 1) // the watch takes the dial at its position
        for (i in 0 until 20) if (oplayer.flashData == null) settle(Duration.ZERO)
        watch.dispatch(20, 2, arrayOf<Any>(0, 0, true)) // ready for the file
        val packets = oplayer.mCount
        for (i in 0 until packets - 1) watch.dispatch(20, 4, arrayOf<Any>(packets, i, true))
        settle(Duration.ZERO)

        // The file sent holds the font after the offset its header names, and went in packets of the link's size.
        val file = File(screen.dialFilePath).readBytes()
        val fontOffset = ByteBuffer.wrap(file, 40, 4).order(ByteOrder.LITTLE_ENDIAN).int
        val font = screen.assets.open("dialItem/font_pithy_merge_4bit_18pt.bin").readBytes()
        assertArrayEquals(font, file.copyOfRange(fontOffset + 4, fontOffset + 4 + font.size))
        assertEquals((file.size + oplayer.packetSize - 1) / oplayer.packetSize, packets)
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.watchface_update_success)))
        assertEquals(1L, screen.dialId shr 31) // the new design's own id (bit 31 set), stored with the dial
        assertNotNull(RealmDatabase.db.query<ZdDialModel>("dialId == $0 AND mac == $1", screen.dialId, DeviceManager.getDeviceInfoManager().getDeviceInfo().devMacId).first().find())
        assertTrue(screen.isFinishing)
    }

    /** A new design has no element on its dial: on the direction page an arrangement and a colour are picked, and the screen stays open. */
    @Test
    fun newDesignTakesDirectionPageTaps() {
        val screen = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_position", 0)).setup().visible().get()
        screen.mBind.viewPager.currentItem = screen.directionTabIndex
        settle(Duration.ZERO)
        val page = screen.directionFragment
        tapShown(page.mBind.j) // horizontal
        tapShown(page.mBind.s.findViewHolderForAdapterPosition(2)!!.itemView) // red
        assertEquals(1, page.directionSelection)
        assertTrue(page.dialAdapter.data[2].selected)
        assertFalse(screen.isFinishing)
    }

    /** The designer recreated by the framework (a rotation) after its scale page was shown comes back, and a colour tapped on the restored page colours the new screen's dial. */
    @Test
    fun designerComesBackAfterRecreation() {
        val designer = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_position", 0)).setup().visible()
        designer.get().mBind.viewPager.currentItem = 1
        settle(Duration.ZERO)
        val screen = designer.recreate().get()
        screen.mBind.viewPager.currentItem = 1
        settle(Duration.ZERO)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<ScaleFragment>().single()
        tapShown(page.mBind.rvColor.findViewHolderForAdapterPosition(2)!!.itemView) // red
        assertEquals(screen.getColor(R.color.dial_design_red), screen.dialDesignEntity.scaleColor)
        assertFalse(screen.isFinishing)
    }

    /** A saved design with its time, recreated by the framework: the larger-font key on the restored direction page enlarges the dial's time. */
    @Test
    fun restoredDirectionPageReachesTheDial() {
        RealmDatabase.db.writeBlocking {
            copyToRealm(ZdDialModel().apply { dialId = 7L })
            copyToRealm(ZdDialElementModel().apply { dialId = 7L; type = 3; inParentX = 240; inParentY = 240; textSize = 40 })
        }
        val designer = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_design_dial_id", 7L).putExtra("dial_position", 0)).setup().visible()
        val screen = designer.recreate().get()
        screen.mBind.viewPager.currentItem = screen.directionTabIndex
        settle(Duration.ZERO)
        val time = screen.currentElementView as DialTimeView
        val size = time.timePaint.textSize
        tapShown(screen.supportFragmentManager.fragments.filterIsInstance<DirectionFragment>().single().mBind.r) // larger
        assertEquals(size + 10, time.timePaint.textSize, 0f)
        leaveStoresEmpty()
    }

    private fun settle(step: Duration) {
        for (i in 0 until 5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(step) }
    }
}
