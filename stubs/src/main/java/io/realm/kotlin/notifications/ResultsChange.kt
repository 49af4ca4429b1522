// Stand-in for Realm Kotlin's result notifications (io.realm.kotlin.notifications), part of the Realm stand-in:
// a change of a query's results carries the results as they are after it.
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject

/** One change of a query's results; [list] holds the results after it. */
sealed interface ResultsChange<T : BaseRealmObject> {
    val list: RealmResults<T>
}

/** The first results a query delivered. */
class InitialResults<T : BaseRealmObject>(override val list: RealmResults<T>) : ResultsChange<T>

/** Results after a write: the indices deleted (in the old results), inserted and changed (in the new). */
class UpdatedResults<T : BaseRealmObject>(
    override val list: RealmResults<T>,
    val deletions: IntArray = IntArray(0),
    val insertions: IntArray = IntArray(0),
    val changes: IntArray = IntArray(0),
) : ResultsChange<T>
