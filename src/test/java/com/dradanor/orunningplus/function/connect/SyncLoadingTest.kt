package com.dradanor.orunningplus.function.connect

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.MelriTecDeviceManager
import com.dradanor.orunningplus.view.LoadingDialog
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.SimulatedWatch
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SyncLoadingTest {
    /**
     * After a connect (a MelriTec watch on its link) ConnectTask starts the watch's sync and opens the wait screen, which
     * shows its loading dialog until the sync reports its end ("update_notifi"); then it opens the main screen in a new
     * task. The main looper's clock stays short of the screen's 20-second fallback, so only the sync's end can do it.
     */
    @Test
    fun syncEndOpensMainScreen() {
        // The connected watch's row (its manager is picked by its type); as it was afterwards.
        fun saveRow(type: String, address: String, mac: String) = RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            listOf(row.deviceType, row.bleAddress, row.mac).also { row.deviceType = type; row.bleAddress = address; row.mac = mac }
        }
        val was = saveRow("DEVICE_MELRITEC", SimulatedWatch.macAddress, SimulatedWatch.macAddress)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val melri = ManagerHolder.getUserManager().selectManager() as MelriTecDeviceManager
        melri.connector.connection.connect(melri.connector.connection.getBleDevice(SimulatedWatch.macAddress))
        try {
            ManagerHolder.getUserManager().todayQuery(Date())
            // The sync runs on Rx's threads (the main looper runs what it posts) and ends before the screen opens.
            for (i in 0 until 20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            val screen = Robolectric.buildActivity(SyncLoadingActivity::class.java).setup()
            val loading = screen.get()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is LoadingDialog && dialog.isShowing)
            var next: Intent? = null
            for (i in 0 until 100) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(loading).nextStartedActivity ?: continue
                break
            }
            assertEquals(MainActivity::class.java.name, next?.component?.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next!!.flags)
            screen.pause().stop().destroy()
        } finally {
            melri.connector.disconnect()
            SimulatedWatch.reset()
            saveRow(was[0], was[1], was[2])
        }
    }

    /**
     * An OPlayer watch on the app's watch link: the wait screen is open when the app's sync (todayQuery, as ConnectTask
     * starts it) asks the watch for its history; the watch's answer to the sport history request ends the sync
     * ("update_notifi") and the screen opens the main screen.
     */
    @Test
    fun oplayerSyncEndOpensMainScreen() {
        connectWatchLink()
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // The manager as a new process has it: no sync asked in the last 10 seconds.
        (bindOPlayerWatch() as BleCommandManager).lastCounter = 0
        try {
            val screen = Robolectric.buildActivity(SyncLoadingActivity::class.java).setup()
            ManagerHolder.getUserManager().todayQuery(Date())
            var next: Intent? = null
            for (i in 0 until 50) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(screen.get()).nextStartedActivity ?: continue
                break
            }
            assertEquals(MainActivity::class.java.name, next?.component?.className)
            screen.pause().stop().destroy()
        } finally {
            ManagerHolder.getSyncManager().disconnect(false)
            SimulatedWatch.reset()
            leaveStoresEmpty()
        }
    }
}
