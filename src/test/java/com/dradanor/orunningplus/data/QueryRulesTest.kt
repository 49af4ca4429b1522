/*
 * Seeds five heart-rate rows before each test and runs the app's query strings over them through
 * times(), which sorts by time and turns each row into mac plus time (for example "AA200") so
 * results compare as plain lists. The tests cover inclusive and strict bounds, OR grouping,
 * precedence, boolean literals, missing arguments, write snapshots and rollback.
 */
package com.dradanor.orunningplus.data

import app.database.RealmDatabase
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.RemindModel
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The query rules the app's screens and writers rely on, run with the app's own query strings over
 * the app's database and models.
 */
@RunWith(RobolectricTestRunner::class)
class QueryRulesTest {

    @Before
    fun fill() {
        RealmDatabase.openRealm()
        RealmDatabase.db.writeBlocking {
            // Clearing inside the same write as the inserts means each test starts from exactly
            // these five rows, whatever earlier tests stored.
            deleteAll()
            for ((mac, time, history) in listOf(
                Triple("AA", 100L, true), Triple("AA", 200L, false), Triple("AA", 300L, true),
                Triple("BB", 200L, true), Triple("CC", 250L, false),
            )) {
                // hrValue is time / 10, so the CC row at 250 holds 25, the value the snapshot test
                // expects before its edit.
                copyToRealm(HeartRateModel().apply { this.mac = mac; this.time = time; isHistory = history; hrValue = time.toInt() / 10 })
            }
        }
    }

    private fun times(query: String, vararg args: Any?) =
        RealmDatabase.db.query<HeartRateModel>(query, *args).sort("time", Sort.ASCENDING).find().map { it.mac + it.time }

    @Test
    fun comparisonsAreInclusiveOrStrictAsWritten() {
        assertEquals(listOf("AA200", "AA300"), times("mac == $0 AND time >= $1 AND time <= $2", "AA", 200L, 300L))
        assertEquals(listOf("AA100"), times("mac == $0 AND time < $1", "AA", 200L))
        assertEquals(listOf("AA300"), times("mac == $0 AND time > $1", "AA", 200L))
        assertEquals(listOf("BB200", "CC250"), times("mac != $0", "AA"))
        // Int arguments against Long fields compare by value.
        assertEquals(listOf("AA200", "BB200"), times("time == $0", 200))
    }

    @Test
    fun orGroupsAndBooleanLiterals() {
        // The parenthesised pair of macs limited to 150..300 drops AA100 and CC250, leaving three
        // rows ordered by time.
        assertEquals(listOf("AA200", "BB200", "AA300"),
            times("(mac == \$0 OR mac == \$1) AND time >= \$2 AND time <= \$3", "AA", "BB", 150L, 300L))
        // Without the parentheses AND binds tighter than OR.
        assertEquals(listOf("AA100", "AA200", "BB200", "AA300"), times("mac == $0 OR mac == $1 AND time >= $2", "AA", "BB", 150L))
        // Only AA100 and AA300 are stored with isHistory true; AA200 is not.
        assertEquals(listOf("AA100", "AA300"), times("mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true", "AA", 0L, 999L))
        // A single '=' is also accepted, as some writers use it.
        assertEquals(listOf("AA200"), times("mac == $0 AND time == $1 AND isHistory = $2", "AA", 200L, false))
    }

    @Test
    fun argumentsMustBeThere() {
        // The query names $1, but only one argument is passed.
        assertThrows(IllegalArgumentException::class.java) { times("mac == $0 AND time >= $1", "AA") }
        assertThrows(IllegalArgumentException::class.java) { times("nosuchfield == $0", 1) }
    }

    @Test
    fun writesSeeLiveRowsAndReadsKeepTheirSnapshot() {
        // A row read outside a write is a snapshot; changing it needs findLatest inside the write,
        // as the next lines do.
        val before = RealmDatabase.db.query<HeartRateModel>("mac == $0", "CC").first().find()!!
        RealmDatabase.db.writeBlocking {
            findLatest(before)!!.hrValue = 99
            copyToRealm(RemindModel().apply { bleMac = "AA"; type = 2; remind = 1 })
        }
        // The earlier read keeps its old value; only a new query sees 99.
        assertEquals(25, before.hrValue)
        assertEquals(99, RealmDatabase.db.query<HeartRateModel>("mac == $0", "CC").first().find()!!.hrValue)
        // A write that throws leaves nothing behind.
        runCatching {
            RealmDatabase.db.writeBlocking {
                delete(query<RemindModel>("bleMac == $0 AND type == $1", "AA", 2).find())
                // Throwing after the delete cancels the whole write, so the reminder saved above
                // is still there.
                error("fails after the delete")
            }
        }
        assertEquals(1, RealmDatabase.db.query<RemindModel>("bleMac == $0 AND remind == $1", "AA", 1).find().size)
    }
}
