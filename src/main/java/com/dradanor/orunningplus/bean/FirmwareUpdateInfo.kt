package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class FirmwareUpdateInfo : RealmObject() {
    var forcedUpdate: Int = 0
    @PrimaryKey
    var id: Long = 0
    var mac: String? = null
    var migrated: Int = 0
    var popUps: Int = 0
}
