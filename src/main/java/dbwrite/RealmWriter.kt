package dbwrite

/** Rows stored inside a Realm write, [realmhelper.RealmCopyHelper]. */
typealias RealmWriter = realmhelper.RealmCopyHelper
