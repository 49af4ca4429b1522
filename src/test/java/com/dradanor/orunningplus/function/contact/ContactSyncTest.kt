package com.dradanor.orunningplus.function.contact

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.widget.TextView
import app.database.RealmDatabase
import bleutils.ByteHexUtils
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.VeepooManager
import com.veepoo.protocol.VPOperateManager
import com.veepoo.protocol.model.datas.Contact
import stubs.SimulatedWatch
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/** The phone's address book: two people with their numbers, as the phone-number table answers. */
class AddressBook : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("display_name", "data1")).apply { addRow(arrayOf("Anna", "5550100")); addRow(arrayOf("Ben", "5550101")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ContactSyncTest {
    /** The watch link is app-wide: leave it disconnected and the contacts table empty. */
    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        RealmDatabase.db.writeBlocking { delete(query<ContactModel>().find()) }
        SharedPrefsUtils.getPreferences().edit().remove("device_support_contact_number").commit()
    }

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Opens the contacts screen for a watch that holds [limit] contacts and picks Anna and Ben from the address book there. */
    private fun pickBoth(limit: Int): ContactActivity {
        SharedPrefsUtils.putValue(limit, "device_support_contact_number")
        val contacts = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        contacts.mBind.addContactLayout.performClick()
        val pick = shadowOf(contacts).nextStartedActivityForResult
        val select = Robolectric.buildActivity(ContactSelectActivity::class.java, pick.intent).setup().visible().get()
        val list = select.mBind!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        for (name in listOf("Anna", "Ben")) (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_child_name)?.text == name }.performClick()
        select.mBind!!.includeToolbar.tvRight.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        shadowOf(contacts).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return contacts
    }

    /** Connects the watch link and offers the address book. */
    private fun connectWithAddressBook(): org.robolectric.shadows.ShadowBluetoothGatt {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        return gatt
    }

    /** Contacts picked from the address book on the select screen come back to the contacts screen, as many as the watch holds (the rest refused with a tip); saving stores and sends them to the watch. */
    @Test
    fun pickedContactIsSentToWatch() {
        val gatt = connectWithAddressBook()
        val contacts = pickBoth(1) // both picked, for a watch that holds one contact
        assertEquals(listOf("Anna"), contacts.selectedContacts.map { it.contactName })
        assertEquals(contacts.getString(R.string.cantact_max_tip).replace("%s", "1"), ShadowToast.getTextOfLatestToast())

        contacts.mBind.includeToolbar.tvRight.performClick()
        settle()
        assertEquals(listOf("5550100"), RealmDatabase.db.query<ContactModel>().find().map { it.contactPhone })
        val sent = gatt.latestWrittenBytes.toList()
        for (text in listOf("Anna", "5550100")) assertTrue(java.util.Collections.indexOfSubList(sent, ByteHexUtils.textTransformationByteList(text).toList()) >= 0)
    }

    /** Several contacts saved go to the watch one after another, each once the watch has taken the one before. */
    @Test
    fun severalContactsReachWatch() {
        connectWithAddressBook()
        val contacts = pickBoth(10)
        contacts.mBind.includeToolbar.tvRight.performClick()
        settle()
        val sent = linkWrites.filter { it.size > 10 && it[8] == 4.toByte() && it[10] == 0x63.toByte() }.map { it.toList() }
        for (text in listOf("Anna", "5550100", "Ben", "5550101")) {
            val bytes = ByteHexUtils.textTransformationByteList(text).toList()
            assertTrue(text, sent.any { java.util.Collections.indexOfSubList(it, bytes) >= 0 })
        }
    }

    /** A stored contact without a name is still sent to the watch when the contacts screen is saved. */
    @Test
    fun savingAContactWithAnEmptyNameReachesTheWatch() {
        connectWithAddressBook()
        RealmDatabase.db.writeBlocking { copyToRealm(ContactModel().apply { contactName = ""; contactPhone = "5550102" }) }
        val contacts = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        assertEquals(listOf("5550102"), contacts.selectedContacts.map { it.contactPhone })
        contacts.mBind.includeToolbar.tvRight.performClick()
        settle()
        val sent = linkWrites.filter { it.size > 10 && it[8] == 4.toByte() && it[10] == 0x63.toByte() }.map { it.toList() }
        val number = ByteHexUtils.textTransformationByteList("5550102").toList()
        assertTrue(sent.any { java.util.Collections.indexOfSubList(it, number) >= 0 })
    }

    /** A Veepoo watch holding Anna and Ben: the contacts screen reads them from the watch and stores both. */
    @Test
    fun veepooWatchContactsAreStoredWhenTheScreenOpens() {
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = SimulatedWatch.macAddress; deviceType = "DEVICE_VEEPOO" } }
        BleDeviceManager.instance.getManager()
        VeepooManager.getInstance().connDevice(SimulatedWatch.macAddress, "watch")
        shadowOf(Looper.getMainLooper()).idle()
        val watch = VPOperateManager.getInstance() // the simulated watch: its own contact list
        for ((name, phone) in listOf("Anna" to "5550100", "Ben" to "5550101")) watch.addContact(Contact(0, name, phone, false, false), null, null)
        try {
            Robolectric.buildActivity(ContactActivity::class.java).setup()
            settle()
            assertEquals(listOf("5550100", "5550101"), RealmDatabase.db.query<ContactModel>().find().map { it.contactPhone })
        } finally {
            for (id in 1..2) watch.deleteContact(Contact(id, "", "", false, false), null, null)
            BleDeviceManager.instance.disconnect()
            shadowOf(Looper.getMainLooper()).idle()
            SimulatedWatch.reset()
            leaveStoresEmpty() // the Veepoo device row
        }
    }
}
