package com.dradanor.orunningplus.function.trajectory

import com.dradanor.db.model.WorldClockModel
import io.realm.kotlin.MutableRealm

/** Kind 8: the world clocks the user has set up, in their list order, to send to the watch. */
class TrajectoryDbTask(private val kind: Int) : (MutableRealm) -> Any {
    override fun invoke(realm: MutableRealm): Any {
        if (kind != 8) return emptyList<WorldClockModel>()
        return realm.query(WorldClockModel::class, "TRUEPREDICATE").find().sortedBy { it.index }
    }
}
