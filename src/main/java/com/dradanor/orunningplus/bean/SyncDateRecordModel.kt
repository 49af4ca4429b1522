package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class SyncDateRecordModel : RealmObject() {
    var id: Int = 0
    var lastSyncTime: Long = 0
    var mac: String? = null
}
