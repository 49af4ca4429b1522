package database

import app.database.RealmDatabase

/** The app's Realm, [RealmDatabase], under the names files import it by. */
typealias DatabaseHolder = RealmDatabase
typealias RealmManager = RealmDatabase
typealias DbManager = RealmDatabase
typealias DbHolder = RealmDatabase
typealias RealmProvider = RealmDatabase
typealias RealmHolder = RealmDatabase
typealias RealmUtils = RealmDatabase
typealias RealmStore = RealmDatabase
typealias DatabaseProvider = RealmDatabase
typealias DatabaseManager = RealmDatabase

/** The receiver of a Realm write block. */
typealias WriteScope = io.realm.kotlin.MutableRealm
