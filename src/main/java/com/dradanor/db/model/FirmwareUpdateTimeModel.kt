package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class FirmwareUpdateTimeModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var bleAddress: String = ""
    var model: String = ""
    var endTime: Long = 0
    var firmwareUpdateTime: Long = 0
    /** The watch's address under the name the firmware screen's writer sets (DeviceInfoRealmWriter); every reader queries bleAddress. */
    var mac: String
        get() = bleAddress
        set(value) { bleAddress = value }
    var updated: Boolean = false
    var firmwareTime: Long = 0
    var hasNewVersion: Boolean = false
    var unfinishedUpdate: Boolean = false
    var filePath: String = ""
    var mustUpdate: Boolean = false
    var checked: Boolean = false
    var firmwareId: String = ""
    var version: String = ""
    var whatsnew: String = ""
    var updateTime: Long = 0
    var time: Long = 0

    override fun toString(): String =
        "FirmwareUpdateTimeModel(_id=$_id, bleAddress=$bleAddress, model=$model, endTime=$endTime, firmwareUpdateTime=$firmwareUpdateTime, mac=$mac, updated=$updated, firmwareTime=$firmwareTime, hasNewVersion=$hasNewVersion, unfinishedUpdate=$unfinishedUpdate, filePath=$filePath, mustUpdate=$mustUpdate, checked=$checked, firmwareId=$firmwareId, version=$version, whatsnew=$whatsnew, updateTime=$updateTime, time=$time)"
}
