package com.dradanor.orunningplus.service

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.telephony.TelephonyManager
import app.database.RealmDatabase
import app.misc.NotificationPkg
import bleutils.ByteHexUtils
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.base.PermissionResultHandler
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt

@RunWith(RobolectricTestRunner::class)
class SmsCallReminderTest {
    companion object {
        // The app's start binds BleService, which listens for SMS and calls: created for real.
        @JvmStatic @BeforeClass fun bindReal() { System.setProperty("robolectric.bindRealServices", "true") }
        @JvmStatic @AfterClass fun plain() { System.clearProperty("robolectric.bindRealServices") }

        /** A GSM SMS-DELIVER from +4930123456 with the text "Hi". */
        val pdu = byteArrayOf(0, 4, 10, -111, -108, 3, 33, 67, 101, 0, 0, 98, 33, 81, 65, 0, 0, 0, 2, -56, 52)
        const val number = "+4930123456"
    }

    /** The watch link is app-wide: leave it disconnected and the SMS and dialer switches on, as the defaults have them. */
    @After
    fun disconnect() {
        ManagerHolder.getSyncManager().disconnect(false)
        switch(true)
    }

    private fun switch(open: Boolean) = RealmDatabase.db.writeBlocking {
        query<NotificationModel>("pkg == \$0 OR pkg == \$1", NotificationPkg.smsPackage, NotificationPkg.dialerPackage).find().forEach { it.isOpen = open }
    }

    /** An OPlayer watch on the app's link; the phone and SMS permissions granted, which the app's permission result hands to BleService. */
    private fun connect(): ShadowBluetoothGatt {
        val gatt = shadowOf(connectWatchLink())
        shadowOf(Looper.getMainLooper()).idle()
        bindOPlayerWatch()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS)
        PermissionResultHandler().onPermissionsResult(arrayListOf(Manifest.permission.READ_PHONE_STATE), arrayListOf(), true)
        settle { true }
        return gatt
    }

    /** The system's SMS broadcast, handed to the receivers registered for it (as sendBroadcast would, without its pending result). */
    private fun receiveSms() {
        val app = RuntimeEnvironment.getApplication()
        val sms = Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp")
        shadowOf(app).registeredReceivers.filter { it.intentFilter.matchAction(sms.action) }.forEach { it.broadcastReceiver.onReceive(app, sms) }
    }

    private fun ring() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java))
        .setCallState(TelephonyManager.CALL_STATE_RINGING, number)

    /** The SMS receiver hands the message on from its own thread; the main looper then runs the send, 80 ms later. */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); if (i >= 4 && done()) return }
    }

    /** An incoming SMS reaches the watch as the app's message frame with type 1 (SMS), sender and text. */
    @Test
    fun smsIsSentToWatch() {
        val gatt = connect()
        receiveSms()
        settle { gatt.latestWrittenBytes != null }
        val text = ByteHexUtils.encodeString("$number : Hi")
        assertArrayEquals(ManagerHolder.getHealthManager().buildPacket(0x06, 0x60, byteArrayOf(1) + text), gatt.latestWrittenBytes)
    }

    /** An incoming call reaches the watch as the app's message frame with type 0 (call) and the number. */
    @Test
    fun incomingCallIsSentToWatch() {
        val gatt = connect()
        ring()
        settle { gatt.latestWrittenBytes != null }
        val text = ByteHexUtils.encodeString(number)
        assertArrayEquals(ManagerHolder.getHealthManager().buildPacket(0x06, 0x60, byteArrayOf(0) + text), gatt.latestWrittenBytes)
    }

    /** With the SMS and phone reminders switched off in the notification manager, neither reaches the watch. */
    @Test
    fun switchedOffRemindersAreNotSent() {
        switch(false)
        val gatt = connect()
        receiveSms()
        ring()
        settle { true }
        assertNull(gatt.latestWrittenBytes)
    }
}
