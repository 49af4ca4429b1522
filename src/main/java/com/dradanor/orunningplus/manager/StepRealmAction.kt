/*
 * Does one of two jobs, chosen by the order of the constructor arguments. (date, mac) gives type
 * 0, which deletes that mac's history StepModel rows for the date's day from a MutableRealm. (mac,
 * date) gives type 1, which narrows a legacy RealmQuery<StepModel> to that mac and calendar day.
 * invoke casts arg to match the type, so passing the other kind throws ClassCastException.
 */
package com.dradanor.orunningplus.manager

import app.dispatch3.DateRangeUtils
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import java.util.Date

class StepRealmAction : (Any) -> Unit {

    val date: Date
    val mac: String
    val type: Int

    constructor(date: Date, mac: String) {
        this.date = date
        this.mac = mac
        this.type = 0
    }

    constructor(mac: String, date: Date) {
        this.mac = mac
        this.date = date
        this.type = 1
    }

    override fun invoke(arg: Any) {
        val calendarS = date
        val mac = this.mac
        when (type) {
            0 -> {
                val realm = arg as MutableRealm
                // The range excludes the exact startOfDay value (time > start) and includes
                // endOfDay (time <= end).
                realm.delete(
                    realm.query(
                        StepModel::class,
                        "time > $0 AND time <= $1 AND mac == $2 AND isHistory == $3",
                        DateRangeUtils.startOfDay(date),
                        DateRangeUtils.endOfDay(date),
                        mac,
                        true
                    )
                )
            }

            else -> {
                // Each equalTo adds a condition to the caller's query in place. Nothing is run
                // here; the caller executes the narrowed query afterwards.
                val query = arg as RealmQuery<StepModel>
                query.equalTo("macAddress", mac)
                query
                    .equalTo("year", DateUtils.getYear(calendarS))
                query
                    .equalTo("month", DateUtils.getMonth(calendarS))
                query
                    .equalTo("day", DateUtils.getDayOfMonth(calendarS))
            }
        }
    }
}
