package com.dradanor.orunningplus.function.main.sport.mvp

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.main.ixbeBex.mvp.IxbeBexFlow
import app.database.RealmDatabase
import kotlinx.coroutines.flow.first
import java.util.Date

class SportQueryWithType(
    private val address: String, private val date: Date, private val type: Int
) {
    /**
     * Returns the first value IxbeBexFlow emits; SportLoadSuspend casts it to List<SportModel>.
     */
    suspend operator fun invoke() : Any? {
        val realm = RealmDatabase.db
        val s = gh.f.k(date)
        val e = gh.f.j(date)
        // Both time bounds are inclusive, and model must equal type, unlike SportQuery.
        val sportList =
            realm.query(
                SportModel::class,
                "(mac == $0 OR mac == $1) AND time >= $2 AND time <= $3 AND model == $4",
                *arrayOf(
                    address, "", s, e, type
                )
            ).g(pw.a_2.DESCENDING)
        return IxbeBexFlow(zg.d.a(sportList), 4).first()
    }
}
