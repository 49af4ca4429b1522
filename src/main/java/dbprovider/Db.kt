package dbprovider

import app.database.RealmDatabase
import io.realm.kotlin.Realm

/** The app's Realm, [RealmDatabase.db]. */
val db: Realm
    get() = RealmDatabase.db
