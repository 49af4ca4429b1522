package com.dradanor.orunningplus.function.main.sport.mvp

import com.dradanor.db.model.SportModel
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import com.dradanor.orunningplus.utils.CommonUtils
import io.realm.kotlin.query.Sort
import java.util.Date

class SportQueryWithType(
    private val address: String, private val date: Date, private val type: Int
) {
    /**
     * Returns the records of the date's month, newest first; SportLoadSuspend casts it to List<SportModel>.
     */
    suspend operator fun invoke() : Any? {
        val realm = RealmDatabase.db
        val s = DateRangeUtils.getMonthStart(date)
        val e = DateRangeUtils.getMonthEnd(date)
        // Both time bounds are inclusive. Unlike SportQuery, the type must match (CommonUtils.sportTypeMatches).
        val sportList =
            realm.query(
                SportModel::class,
                "(mac == $0 OR mac == $1) AND time >= $2 AND time <= $3",
                *arrayOf(
                    address, "", s, e
                )
            ).sort("time", Sort.DESCENDING)
        return sportList.find().toList().filter {
            CommonUtils.sportTypeMatches(it.sportType, type)
        }
    }
}
