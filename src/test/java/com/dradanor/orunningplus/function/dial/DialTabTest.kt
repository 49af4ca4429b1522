package com.dradanor.orunningplus.function.dial

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ble.ServiceUuids
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.melriTec.DialStyleList
import com.dradanor.orunningplus.melriTec.MelriTecDialDownloader
import com.dradanor.orunningplus.melriTec.Style
import com.dradanor.orunningplus.melriTec.fetchDialUrl
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.kotlin.ext.query
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import res.StringRes
import stubs.SimulatedWatch
import stubs.DialStoreServer
import storage.BaseEnv
import app.device.AccountManager
import app.device.DialManager
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DialTabTest {
    private val watchAddress = SimulatedWatch.macAddress

    @After
    fun disconnect() {
        BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        SimulatedWatch.macAddress = watchAddress
        DialStoreServer.stop()
        leaveStoresEmpty()
    }

    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        for (i in 0 until seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * With a MelriTec watch connected (it reports the device-info feature, 263), the dial tab swaps in the dial market
     * page once the watch's screen facts are stored, or at the latest on the tab's own 30 s timer; the market request goes to the configured dial server, which is
     * not on this machine, and the page takes its empty path (the action row hidden, the refresh list shown).
     */
    @Test
    fun dialTabShowsMarketPageEmptyWithoutServer() {
        val page = openMarketPage(::connectMelriTec) { it.mBind.layoutActionSelect.visibility == View.GONE }
        assertEquals(View.GONE, page.mBind.layoutActionSelect.visibility)
        assertEquals(View.VISIBLE, page.mBind.layoutRefreshDial.visibility)
    }

    /**
     * The market page of a MelriTec watch lists the dial store's dials made for the watch's screen (the setting points
     * at DialStoreServer, on https); a dial tapped asks to be sent, and once confirmed its link, in its https form, goes
     * to the watch's transfer, which fetches the file and hands it to the watch whole; the page then ends its sending
     * state, and a second dial goes to the watch too.
     */
    @Test
    fun marketPageListsTheStoreDials() {
        val lcd = SharedPrefsUtils.getInt("fit_cloud_lcd", 0)
        val setting = DialManager.getInstance().getResolver().getValueAsString("hetangsmart_diallist_url")
        val file = ByteArray(20000) { it.toByte() }
        val base = DialStoreServer.start(listOf(
            DialStoreServer.Dial(1, "Plain blue", lcd, byteArrayOf(1), byteArrayOf(1, 2)),
            DialStoreServer.Dial(2, "Plain green", lcd, byteArrayOf(2), file),
            DialStoreServer.Dial(3, "Round red", lcd + 1, byteArrayOf(3), byteArrayOf(5, 6))
        ))
        DialManager.getInstance().getResolver().put("hetangsmart_diallist_url", base)
        try {
            val page = openMarketPage(::connectMelriTec) { (it.mMelriTecDialAdapter?.itemCount ?: 0) > 0 }
            assertEquals(listOf("Plain blue", "Plain green"), page.melriTecList.map { it.name })
            tapAndConfirm(page, 1)
            idleUntil(5) { SimulatedWatch.written.any { it.contentEquals(file) } }
            assertEquals(listOf(Uri.parse("$base/dials/2.bin")), SimulatedWatch.received.filterIsInstance<Uri>())
            assertArrayEquals(file, SimulatedWatch.written.last())
            idleUntil(5) { !page.isSendingDial }
            assertFalse(page.isSendingDial)
            tapAndConfirm(page, 0)
            idleUntil(5) { SimulatedWatch.written.last().contentEquals(byteArrayOf(1, 2)) }
            assertEquals(listOf(Uri.parse("$base/dials/2.bin"), Uri.parse("$base/dials/1.bin")), SimulatedWatch.received.filterIsInstance<Uri>())
            assertArrayEquals(byteArrayOf(1, 2), SimulatedWatch.written.last())
        } finally {
            DialManager.getInstance().getResolver().put("hetangsmart_diallist_url", setting)
        }
    }

    /**
     * A CRP watch (one that needs no pairing) gets the market page; its SDK's store queries list the dial store's dials
     * for its screen type, a dial tapped and confirmed is fetched by its details' link and sent to the watch whole, and
     * the page ends its sending state.
     */
    @Test
    fun crpMarketPageSendsAStoreDial() {
        val file = ByteArray(20000) { (it * 7).toByte() }
        DialStoreServer.start(listOf(
            DialStoreServer.Dial(1, "Plain blue", 1, byteArrayOf(1), byteArrayOf(1, 2)),
            DialStoreServer.Dial(2, "Plain green", 1, byteArrayOf(2), file)
        ))
        val page = openMarketPage(::connectCrp) { (it.mCRPDialAdapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf(1, 2), page.crpList.map { it.id })
        tapAndConfirm(page, 1)
        assertTrue(page.isSendingDial)
        idleUntil(5) { !page.isSendingDial }
        assertFalse(page.isSendingDial)
        assertArrayEquals(file, SimulatedWatch.written.last())
    }

    /**
     * A CRP watch connected from the connect screen has its battery stored as the watch reports it, so the custom dial
     * row of its dial tab opens the photo clock face.
     */
    @Test
    fun crpCustomDialRowOpensTheClockFaceAfterTheConnectScreen() {
        SimulatedWatch.macAddress = "C0:FF:EE:00:00:76" // a watch the CRP SDK has not met before in this run
        val page = openMarketPage({
            SimulatedWatch.advertisedServices.add(ServiceUuids.CRP_SERVICE)
            SimulatedWatch.serviceData = byteArrayOf(0xEA.toByte(), 0xFE.toByte(), 0, 0, 0, 0, 0, 0, 0)
            connectFromConnectScreen(SimulatedWatch.macAddress).pause().stop().destroy()
        }) { it.mBind.layoutCustomDial.visibility == View.VISIBLE }
        assertEquals(SimulatedWatch.batteryLevel, ManagerHolder.getSettingsManager().getDeviceInfo().battery)
        page.mBind.layoutCustomDial.performClick()
        assertEquals(CustomClockFaceActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)
    }

    /**
     * The custom dial row of a MelriTec watch's dial tab opens the photo clock face: Send with no photo sends nothing; a
     * photo picked shows on the screen, and Send builds the dial from the store's custom style ("White") and the photo:
     * the watch takes the file, its background the photo under the style's frame, the screen says so.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun customDialPhotoIsSentToTheWatch() {
        val config = DialManager.getInstance().getResolver()
        val settings = listOf("hetangsmart_diallist_url", "hetangsmart_dialcustom_url", "hetangsmart_dialcustomgui_url").associateWith { config.getValueAsString(it) }
        val style = ByteArray(3000) { it.toByte() }
        val base = DialStoreServer.start(listOf(DialStoreServer.Dial(1, "White", SharedPrefsUtils.getInt("fit_cloud_lcd", 0), byteArrayOf(1), style)))
        settings.keys.forEach { config.put(it, base) }
        val photo = Uri.parse("content://media/picker/0/1")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, ByteArrayInputStream(
            ByteArrayOutputStream().also { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { color = java.awt.Color(0x2050A0); fillRect(0, 0, 300, 200) } }, "png", it) }.toByteArray()))
        try {
            val page = openMarketPage(::connectMelriTec) { it.mBind.layoutCustomDial.visibility == View.VISIBLE }
            page.mBind.layoutCustomDial.performClick()
            val screen = Robolectric.buildActivity(CustomClockFaceActivity::class.java, shadowOf(page.requireActivity()).nextStartedActivity).setup().get()
            screen.mBind.btnSend.performClick()
            assertFalse(screen.mIsSending)
            screen.mBind.btnChoosePhoto.performClick()
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
            idleUntil(5) { screen.mBind.ivClockFace.drawable != null }
            assertNotNull(screen.mBind.ivClockFace.drawable)
            screen.mBind.btnSend.performClick()
            idleUntil(10) { screen.isFinishing }
            val dial = SimulatedWatch.written.last()
            assertArrayEquals(style, dial.copyOf(style.size))
            // The background, the dial's last PNG: the photo in the middle, the style's frame at the edge.
            val background = ImageIO.read(ByteArrayInputStream(dial, String(dial, Charsets.ISO_8859_1).lastIndexOf("\u0089PNG"), dial.size))
            assertEquals(0x2050A0, background.getRGB(background.width / 2, background.height / 2) and 0xFFFFFF)
            assertEquals(0xD3D32C, background.getRGB(0, 0) and 0xFFFFFF)
            assertTrue(ShadowToast.showedToast(screen.getString(StringRes.watchface_update_success)))
        } finally {
            settings.forEach { (key, value) -> config.put(key, value) }
        }
    }

    /**
     * With a custom dial server among the app's trusted servers but no OTA server to reach it through, Send with a photo
     * on a MelriTec watch's photo clock face ends: the screen says the push failed and closes. So when the style list's
     * server is the trusted one, and when only the GUI list's is (the style list then comes from the dial store).
     */
    @Test
    fun customDialWithoutOtaServerEndsInPushError() {
        val config = DialManager.getInstance().getResolver()
        val account = AccountManager.getInstance().getConfig()
        val settings = listOf("hetangsmart_dialcustom_url", "hetangsmart_dialcustomgui_url", "otav2_url").associateWith { config.getValueAsString(it) }
        val ota = account.getValueAsString("otav2_url")
        val store = DialStoreServer.start(listOf(DialStoreServer.Dial(1, "White", SharedPrefsUtils.getInt("fit_cloud_lcd", 0), byteArrayOf(1), ByteArray(3000))))
        config.put("otav2_url", ""); account.put("otav2_url", "")
        try {
            val page = openMarketPage(::connectMelriTec) { it.mBind.layoutCustomDial.visibility == View.VISIBLE }
            for ((round, trusted) in listOf("127.0.0.1", "localhost").withIndex()) {
                account.put("synservers", "[\"$trusted\"]")
                config.put("hetangsmart_dialcustom_url", if (round == 0) "http://$trusted/dials" else store)
                config.put("hetangsmart_dialcustomgui_url", "http://$trusted/dials")
                val photo = Uri.parse("content://media/picker/0/${10 + round}")
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, ByteArrayInputStream(
                    ByteArrayOutputStream().also { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()))
                page.mBind.layoutCustomDial.performClick()
                val screen = Robolectric.buildActivity(CustomClockFaceActivity::class.java, shadowOf(page.requireActivity()).nextStartedActivity).setup().get()
                screen.mBind.btnChoosePhoto.performClick()
                shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
                idleUntil(5) { screen.mBind.ivClockFace.drawable != null }
                screen.mBind.btnSend.performClick()
                idleUntil(10) { screen.isFinishing }
                assertTrue(trusted, screen.isFinishing)
                assertEquals(screen.getString(StringRes.watchpusherror), ShadowToast.getTextOfLatestToast())
            }
        } finally {
            settings.forEach { (key, value) -> config.put(key, value) }
            account.put("otav2_url", ota); account.put("synservers", "")
        }
    }

    /**
     * With the GUI option on, a custom dial list of two styles whose files are both at hand gives the first style's
     * file, once.
     */
    @Test
    fun customDialOfTwoCachedStylesGivesTheFirst() {
        val folder = File(BaseEnv.MELRITEC_LOCAL_SOURCE_DIR, "MelriTecSource").apply { mkdirs() }
        val files = listOf("white.bin", "black.bin").map { File(folder, it).apply { writeBytes(byteArrayOf(1)) } }
        SharedPrefsUtils.putValue(true, "fit_cloud_gui")
        try {
            val styles = DialStyleList(listOf(Style("White", "https://dials/white.bin", 1), Style("Black", "https://dials/black.bin", 1)))
            assertEquals(files[0].absolutePath, runBlocking { MelriTecDialDownloader().fetchDialUrl(styles) })
        } finally {
            SharedPrefsUtils.putValue(false, "fit_cloud_gui")
            files.forEach { it.delete() }
        }
    }

    /**
     * An OPlayer watch's dial page lists the market's dials (the stored answer for the watch); each time the watch link
     * drops the list empties, and each time the link comes back the list is filled again, the second time too.
     */
    @Test
    fun oplayerDialListIsFilledAgainAfterEachReconnect() {
        val json = """{"status":0,"msg":"success","format":"1","digest":"d1","data":[{"id":"7","dialName":"Blue","appDescribe":"b"},{"id":"8","dialName":"Green","appDescribe":"g"}]}"""
        RealmDatabase.db.writeBlocking { copyToRealm(WatchfaceRequestRecordModel().apply {
            mac = SimulatedWatch.macAddress; responseJson = json; digest = "d1"; requestTime = System.currentTimeMillis() / 1000 }) }
        var link = connectWatchLink()
        val page = openMarketPage({ shadowOf(Looper.getMainLooper()).idle(); bindOPlayerWatch { mac = SimulatedWatch.macAddress } }) { it.dialList.isNotEmpty() }
        for (round in 1..2) {
            shadowOf(link).notifyDisconnection(SimulatedWatch.macAddress)
            idleUntil(2) { page.dialList.isEmpty() }
            assertEquals("dropped $round", listOf<String>(), page.dialList.map { it.dialName })
            SharedPrefsUtils.putValue(0L, "dial_init_time") // the watch comes back more than 10 s later
            link = connectWatchLink()
            idleUntil(5) { page.dialList.isNotEmpty() }
            assertEquals("back $round", listOf("Blue", "Green"), page.dialList.map { it.dialName })
        }
    }

    /**
     * Taps (a finger's down and up) the tile of the dial at [position], confirms the dialog it opens: the page takes the
     * tile's download button to show the transfer (which a transfer that has already ended hides again).
     */
    private fun tapAndConfirm(page: MassiveDialFragment, position: Int) {
        val list = page.mBind.rvDial
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        val tile = item.findViewById<View>(com.dradanor.orunningplus.R.id.card_dial_item)
        val at = Rect().also { tile.getDrawingRect(it); list.offsetDescendantRectToMyCoords(tile, it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.confirmDialog.isAdded)
        page.confirmDialog.requireView().findViewById<View>(com.dradanor.orunningplus.R.id.positive).performClick()
        assertSame(item.findViewById<View>(ViewIds.adb_start), page.downloadButton)
    }

    private fun connectCrp() {
        RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            row.deviceType = "DEVICE_CRP"; row.bleAddress = SimulatedWatch.macAddress; row.mac = SimulatedWatch.macAddress
        }
        (ManagerHolder.getUserManager().selectManager() as CrpWatchManager).connDevice(SimulatedWatch.macAddress, "")
    }

    /** Connects a MelriTec watch from the connect screen. */
    private fun connectMelriTec() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        SimulatedWatch.features.add(263)
        val connect = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        idleUntil(5) { connect.deviceList.isNotEmpty() }
        connect.findViewById<RecyclerView>(com.just.agentweb.R.id.rv_device)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil(10) { BleDeviceManager.instance.isConnected2 }
    }

    /** Connects a watch ([connect]), opens the dial tab and waits (at most 35 s) until its market page is [ready]. */
    private fun openMarketPage(connect: () -> Unit, ready: (MassiveDialFragment) -> Boolean): MassiveDialFragment {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        connect()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_clockface
        val pageOf = { main.supportFragmentManager.findFragmentById(com.dradanor.orunningplus.R.id.dial_fragment_container) as? MassiveDialFragment }
        idleUntil(35) { pageOf()?.let(ready) == true }
        return pageOf()!!
    }
}
