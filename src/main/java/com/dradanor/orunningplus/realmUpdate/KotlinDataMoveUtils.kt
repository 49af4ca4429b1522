package com.dradanor.orunningplus.realmUpdate

import app.database.RealmDatabase
import io.realm.kotlin.Realm

/**
 * Holds the new (Kotlin) database that the start's data move writes into; the move itself is
 * RealmWriteBlockTask's DeviceInfo branch, run in a write on this realm.
 */
class KotlinDataMoveUtils {
    val realm: Realm = RealmDatabase.db
}
