package store

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort

/** A Realm query of any record model, as the list helpers take it. */
typealias QuerySource = RealmQuery<*>

/** The query ordered by record time (every record model keeps its time as "time"). */
fun QuerySource.sort(order: Sort): QuerySource = sort("time", order)

/** The rows the query finds, as the caller's model type. */
@Suppress("UNCHECKED_CAST")
fun <T> QuerySource.results(): List<T> = find() as List<T>
