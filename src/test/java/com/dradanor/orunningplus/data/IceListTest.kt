package com.dradanor.orunningplus.data

import android.os.Looper
import android.view.View
import app.database.RealmDatabase
import bleutils.ByteHexUtils
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.InitRealmCoroutine
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.ice.IceActivity
import com.dradanor.orunningplus.function.ice.IceAddActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.tapShown
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start opens the database (InitRealmCoroutine), the ICE editor stores contacts the way
 * IceAddActivity does, and the ICE list's query reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class IceListTest {

    @Before
    fun openAsTheStartDoes() {
        runBlocking(block = InitRealmCoroutine(2, null))
        RealmDatabase.db.writeBlocking { deleteAll() }
    }

    private fun saveIce(id: Int, name: String, phone: String, icdId: Int) {
        RealmDatabase.db.writeBlocking {
            val iceDao = IceModel()
            iceDao.id = id
            iceDao.name = name
            iceDao.phone = phone
            iceDao.icdId = icdId
            copyToRealm(iceDao, UpdatePolicy.ALL)
        }
    }

    @Test
    fun iceListReturnsWhatWasWritten() {
        saveIce(0, "Ann", "5550100", 252)
        saveIce(1, "Bob", "5550101", 251)

        val iceList = RealmDatabase.db.query<IceModel>("TRUEPREDICATE").find()
        assertEquals(listOf("Ann" to "5550100", "Bob" to "5550101"), iceList.map { it.name to it.phone })

        // The editor's delete: query by id inside a write and delete what it finds.
        RealmDatabase.db.writeBlocking {
            query<IceModel>("id == $0", 0L).first().find()?.let { delete(it) }
        }
        assertNull(RealmDatabase.db.query<IceModel>("id == $0", 0L).first().find())
        assertEquals(listOf(251), RealmDatabase.db.query<IceModel>("TRUEPREDICATE").find().map { it.icdId })
    }

    /** A contact edited from its row changes that contact: the list keeps one row each, and each row opens its own contact. */
    @Test
    fun editedContactKeepsItsRow() {
        saveIce(1, "Ann", "5550100", 251)
        saveIce(2, "Bob", "5550101", 250)
        val list = Robolectric.buildActivity(IceActivity::class.java).setup().get()
        fun open(row: Int): IceAddActivity {
            shadowOf(Looper.getMainLooper()).idle()
            tapShown(list.mBind.c.findViewHolderForAdapterPosition(row)!!.itemView)
            return Robolectric.buildActivity(IceAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        }
        open(0).apply { mBind.a.setText("Anna"); mBind.d.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Anna", "Bob"), list.iceAdapter!!.data.map { it.name })
        assertEquals(listOf("Anna", "Bob"), (0..1).map { open(it).mBind.a.text.toString() })
    }

    /** Two contacts added on the add screen, then one edited from its row: each keeps its own row, which opens it, and the watch gets both. */
    @Test
    fun addedContactsKeepTheirOwnRows() {
        val gatt = shadowOf(connectWatchLink())
        val list = Robolectric.buildActivity(IceActivity::class.java).setup().get()
        fun open(tap: () -> View): IceAddActivity {
            shadowOf(Looper.getMainLooper()).idle()
            tapShown(tap())
            return Robolectric.buildActivity(IceAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        }
        fun row(i: Int) = { list.mBind.c.findViewHolderForAdapterPosition(i)!!.itemView }
        for ((name, phone) in listOf("Lena" to "5550100", "Pedro" to "5550101"))
            open { list.mBind.e }.apply { mBind.a.setText(name); mBind.b.setText(phone); mBind.d.performClick() }
        open(row(0)).apply { mBind.a.setText("Lena B"); mBind.d.performClick() }
        for (i in 0 until 5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } // the app sends 80 ms later

        assertEquals(listOf("Lena B", "Pedro"), list.iceAdapter!!.data.map { it.name })
        assertEquals(listOf("Lena B", "Pedro"), (0..1).map { open(row(it)).mBind.a.text.toString() })
        val entries = listOf("Lena B" to "5550100", "Pedro" to "5550101").mapIndexed { i, (name, phone) ->
            val n = ByteHexUtils.textTransformationByteList(name)
            val p = ByteHexUtils.textTransformationByteList(phone)
            byteArrayOf(2, (i + 1).toByte(), n.size.toByte(), p.size.toByte()) + n + p
        }
        assertArrayEquals(ManagerHolder.getHealthManager().buildCommand(4, 0x66, entries[0] + entries[1]), gatt.latestWrittenBytes)
        ManagerHolder.getSyncManager().disconnect(false)
    }

    @Test
    fun primaryKeyDecidesUpdateOrRefusal() {
        RealmDatabase.db.writeBlocking {
            copyToRealm(IceModel().apply { id = 2; name = "Cy" })
        }
        // Same id with UpdatePolicy.ALL replaces the row instead of adding one.
        RealmDatabase.db.writeBlocking {
            copyToRealm(IceModel().apply { id = 2; name = "Cyd" }, UpdatePolicy.ALL)
        }
        val rows = RealmDatabase.db.query<IceModel>("TRUEPREDICATE").find()
        assertEquals(listOf("Cyd"), rows.map { it.name })
        // With the default policy the same key is refused, and the failed write leaves the row.
        assertThrows(IllegalArgumentException::class.java) {
            RealmDatabase.db.writeBlocking {
                copyToRealm(IceModel().apply { id = 2; name = "Dee" })
            }
        }
        assertEquals(listOf("Cyd"), RealmDatabase.db.query<IceModel>("TRUEPREDICATE").find().map { it.name })
    }
}
