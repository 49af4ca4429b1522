package results

/** The rows a database query found. */
typealias QueryResults<T> = io.realm.kotlin.query.RealmResults<T>
