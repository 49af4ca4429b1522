package com.dradanor.orunningplus

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.callbacks.EventBus
import app.database.RealmDatabase
import app.device.AccountManager
import app.device.DialManager
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.MelriTecDeviceManager
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.IntentKeys
import event.EventMessage
import io.realm.kotlin.ext.query
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.FirmwareServer
import stubs.SimulatedWatch
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        EventBus.getDefault().removeAllStickyEvents()
        SimulatedWatch.reset()
        RealmDatabase.db.writeBlocking { // the update's and the check's records of this watch
            delete(query<FirmwareUpdateTimeModel>("bleAddress == $0", SimulatedWatch.macAddress).find())
            delete(query<FirmwareUpdateInfoModel>("mac == $0", SimulatedWatch.macAddress).find())
        }
    }

    /** The found watch's row as the app's connect leaves it, of [deviceType] (its manager is picked by it). */
    private fun saveWatch(deviceType: String) = RealmDatabase.db.writeBlocking {
        val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
        row.deviceType = deviceType; row.bleAddress = SimulatedWatch.macAddress; row.mac = SimulatedWatch.macAddress
        row.battery = SimulatedWatch.batteryLevel
    }

    /**
     * A downloaded firmware file and the new-version notice the main screen hands on; the firmware screen's Start
     * is clicked. Returns the screen and the file.
     */
    private fun startUpdateOnScreen(): Pair<FirmwareUpdateActivity, File> {
        // The download leaves the file in a folder of its own under UpgradeBinFile (FirmwareDownloadClickListener).
        val dir = File(IntentKeys.agpsDir, "UpgradeBinFile/1").apply { mkdirs() }
        val image = File(dir, "watch_1.1.0.bin").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val bean = FirmVersionBean().apply {
            data = FirmVersionBean.DataBean().apply { version = "1.1.0"; needUpdate = "true"; filePath = image.path }
        }
        EventBus.getDefault().postSticky(EventMessage("FIRMWARE_NEW_VERSION_AVAILABLE_DATA", bean))

        val activity = Robolectric.buildActivity(FirmwareUpdateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.commonDialog!!.requireView().findViewById<TextView>(ViewIds.positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to image
    }

    /**
     * A connected CRP watch: the firmware screen's Start runs the app's update to its end and stores the result.
     */
    @Test
    fun firmwareUpdateRunsToItsEnd() {
        // Connected as the app's connect callback leaves it (CrpDeviceEventHandler, state 2 and the battery reply):
        // the found watch's row, its manager picked by type, the link up.
        saveWatch("DEVICE_CRP")
        val crp = ManagerHolder.getUserManager().selectManager() as CrpWatchManager
        crp.connectionState = 2
        SimulatedWatch.connected = true
        val (activity, image) = startUpdateOnScreen()

        // The screen's end of a successful update: progress run to 100 % and hidden, the new version shown, the update stored for this watch.
        assertTrue(activity.updateFinished)
        assertEquals(View.GONE, activity.mBind.e.visibility)
        assertEquals("100 %", activity.mBind.k.text.toString()) // the last progress it showed
        assertEquals("${activity.getString(res.StringRes.firmware_version)} 1.1.0", activity.mBind.l.text.toString())
        assertTrue(SharedPrefsUtils.getBoolean("firm_check_new_version", false))
        val record = RealmDatabase.db.query<FirmwareUpdateTimeModel>("bleAddress == $0", SimulatedWatch.macAddress).first().find()
        assertTrue(record!!.updated && record.firmwareTime > 0)
        // What the app handed to the watch's OTA: the downloaded file.
        assertArrayEquals(image.readBytes(), SimulatedWatch.written.last())
    }

    /** A MelriTec (Topstep) watch on its link: Start hands the firmware file to the watch's transfer over that link. */
    @Test
    fun melriTecUpdateSendsTheFile() {
        saveWatch("DEVICE_MELRITEC")
        val melri = ManagerHolder.getUserManager().selectManager() as MelriTecDeviceManager
        melri.connector.connection.connect(melri.connector.connection.getBleDevice(SimulatedWatch.macAddress))
        try {
            val (_, image) = startUpdateOnScreen()
            settleUntil { SimulatedWatch.received.contains(Uri.fromFile(image)) }
            assertTrue(SimulatedWatch.received.contains(Uri.fromFile(image)))
        } finally {
            melri.connector.disconnect()
        }
    }

    /**
     * After a connect the app's version check (FIRMWARE_CHECK_VERSION_AUTO, as the watch's version reply posts it) asks
     * the firmware server, here offering 1.1.0 to a watch on 1.0.0: the main screen offers the update, its Start opens
     * the firmware screen, whose Start downloads the firmware and sends it to the watch.
     */
    @Test
    fun newFirmwareIsOfferedAndInstalled() {
        val image = ByteArray(64) { (it * 3).toByte() }
        offerOnMainScreen(image) { main ->
            main.updateDialogFragment!!.requireView().findViewById<TextView>(ViewIds.positive)!!.performClick()
            val screen = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            settleUntil { screen.commonDialog?.isAdded == true }
            screen.commonDialog!!.requireView().findViewById<TextView>(ViewIds.positive)!!.performClick()
            settleUntil { screen.updateFinished }

            assertEquals("${screen.getString(res.StringRes.firmware_version)} 1.1.0", screen.mBind.l.text.toString())
            assertArrayEquals(image, SimulatedWatch.written.last()) // the downloaded firmware, sent to the watch
        }
    }

    /**
     * A watch whose update has already been offered as often as it may be put off (the stored record: two pop-ups,
     * forced after two): the next offer on the main screen is the forced one, with Start alone and no way to decline.
     */
    @Test
    fun overdueFirmwareOfferIsForced() {
        RealmDatabase.db.writeBlocking {
            copyToRealm(FirmwareUpdateInfoModel().apply { mac = SimulatedWatch.macAddress; forcedUpdate = 2; popUps = 2 })
        }
        offerOnMainScreen(ByteArray(64)) { main ->
            val dialog = main.updateDialogFragment!!.requireView()
            assertEquals(main.getString(R.string.force_update_firmware_tip), dialog.findViewById<TextView>(ViewIds.message).text.toString())
            assertEquals(View.GONE, dialog.findViewById<View>(ViewIds.negtive).visibility)
        }
    }

    /**
     * A connected CRP watch on 1.0.0 and the firmware server offering 1.1.0 with [image] (the app's "otav2_url"
     * setting points at it): the main screen is opened, the app's version check runs as after a connect, and
     * [offered] is given the screen once its update dialog is up.
     */
    private fun offerOnMainScreen(image: ByteArray, offered: (MainActivity) -> Unit) {
        saveWatch("DEVICE_CRP")
        RealmDatabase.db.writeBlocking {
            query<DeviceInfoModel>("TRUEPREDICATE").first().find()!!.apply { version = "1.0.0"; platformCode = "1"; deviceName = SimulatedWatch.name }
        }
        val crp = ManagerHolder.getUserManager().selectManager() as CrpWatchManager
        crp.connectionState = 2
        SimulatedWatch.connected = true
        val url = FirmwareServer.start("1.1.0", image)
        val setting = DialManager.getInstance().getResolver().resolve("otav2_url") to AccountManager.getInstance().getConfig().getValueAsString("otav2_url")
        DialManager.getInstance().getResolver().put("otav2_url", url)
        AccountManager.getInstance().getConfig().put("otav2_url", url)
        val service = Robolectric.buildService(BleService::class.java).create()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            EventBus.getDefault().post(EventMessage("FIRMWARE_CHECK_VERSION_AUTO"))
            settleUntil { main.updateDialogFragment?.isAdded == true }
            offered(main)
        } finally {
            service.destroy()
            FirmwareServer.stop()
            DialManager.getInstance().getResolver().put("otav2_url", setting.first)
            AccountManager.getInstance().getConfig().put("otav2_url", setting.second)
        }
    }

    /** The check, download and update run on other threads; the main looper runs what they post, until [done]. */
    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
