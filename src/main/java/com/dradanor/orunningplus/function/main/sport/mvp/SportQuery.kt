package com.dradanor.orunningplus.function.main.sport.mvp

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.main.ixbeBex.mvp.IxbeBexFlow
import app.database.RealmDatabase
import kotlinx.coroutines.flow.first
import java.util.Date

class SportQuery(
    private val address: String, private val date: Date
) {
    /**
     * Like SportQueryWithType but with no model filter; used when type is 0.
     */
    suspend operator fun invoke() : Any? {
        val realm = RealmDatabase.db
        val s = gh.f.k(date)
        val e = gh.f.j(date)
        val sportList =
            realm.query(
                SportModel::class,
                "(mac == $0 OR mac == $1) AND time >= $2 AND time <= $3",
                *arrayOf(
                    address, "", s, e
                )
            ).g(pw.a_2.DESCENDING)
        // first() throws NoSuchElementException if the flow completes without emitting.
        return IxbeBexFlow(zg.d.a(sportList), 5).first()
    }
}
