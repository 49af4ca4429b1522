/*
 * Fetches the sport records in the month of the given date whose mac matches either query
 * argument, sorted by descending time, with no type filtering.
 */
package com.dradanor.orunningplus.function.main.sport.mvp

import com.dradanor.db.model.SportModel
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import io.realm.kotlin.query.Sort
import java.util.Date

class SportQuery(
    private val address: String, private val date: Date
) {
    suspend operator fun invoke() : Any? {
        val realm = RealmDatabase.db
        val s = DateRangeUtils.getMonthStart(date)
        val e = DateRangeUtils.getMonthEnd(date)
        val sportList =
            realm.query(
                SportModel::class,
                "(mac == $0 OR mac == $1) AND time >= $2 AND time <= $3",
                *arrayOf(
                    address, "", s, e
                )
            ).sort("time", Sort.DESCENDING)
        // The result is returned as Any?, so SportLoadSuspend has to cast it to List<SportModel>.
        return sportList.find().toList()
    }
}
