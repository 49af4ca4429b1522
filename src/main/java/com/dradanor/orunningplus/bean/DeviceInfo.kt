package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm Java bean of the old database for the bound watch, written from the data move that copies
 * it into DeviceInfoModel. migrated is 1 once a row has been copied; the move saves that mark on a
 * detached copy, so the watch address is the primary key that brings it back to its row.
 */
open class DeviceInfo : RealmObject() {
    var isBind: Boolean = false
    var dfuBleAddress: String = ""
    var dfuFilePath: String = ""
    var isDFU: Boolean = false
    var braceletType: String? = null
    var isHandDisConnect: Boolean = false
    var platformCode: String? = null
    var syncDate: Date? = null
    var version: String? = null
    var deviceType: String? = null
    var bleName: String? = null
    @PrimaryKey
    var bleAddress: String = ""
    var battery: Int? = null
    var migrated: Int = 0
}
