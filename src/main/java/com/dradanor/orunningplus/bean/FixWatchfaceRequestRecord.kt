package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class FixWatchfaceRequestRecord : RealmObject() {
    var digest: String? = null
    var jsonStr: String? = null
    var mac: String? = null
    var migrated: Int = 0
    var time: Long = 0
}
