package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class DeviceInfoManageModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var bleAddress: String = ""
    var isCurrentDevice: Boolean = false
    var id: Long = 0
    /** The watch's name: the connect write (DayBlockingTask kind 4) stores it as bleName, the device list reads deviceName. */
    var deviceName: String
        get() = bleName
        set(value) { bleName = value }
    var vendor: String = ""
    var timestamp: Long = 0
    var lang: String = ""
    var bleName: String = ""
    var deviceType: String = ""
    var isLastConnectDevice: Boolean = false
    var createTime: Long = 0
    var name: String = ""
    var address: String = ""
    var type: Int = 0
    var firstFlag: Int = 0
    var secondFlag: Int = 0
    var deviceIcon: String = ""
    var isRing: Boolean = false
    var lastRequestDate: Long = 0
    var requestDate: Long = 0
    var lastAuthTime: Long = 0
    var authCycle: Int = 0
    var version: String = ""
    var battery: Int = 0
    /** Set when the firmware check says this watch must update (DeviceInfoRealmWriter). */
    var mustUpdate: Boolean = false
    /** When this watch was last connected (seconds) and how many times it has been. */
    var lastConnectTime: Long = 0
    var connectCount: Int = 0
    /** The dial (watch face) id shown for this watch in the device list; 0 = the default icon. */
    var dialId: Int = 0
    /** The state the watch reported with its dial info (WriteBlockingAction mode 5). */
    var state: Int = 0
    /** When this watch's record was last updated (seconds). */
    var updateTime: Long = 0

    override fun toString(): String =
        "DeviceInfoManageModel(_id=$_id, bleAddress=$bleAddress, isCurrentDevice=$isCurrentDevice, id=$id, deviceName=$deviceName, vendor=$vendor, timestamp=$timestamp, lang=$lang, bleName=$bleName, deviceType=$deviceType, isLastConnectDevice=$isLastConnectDevice, createTime=$createTime, name=$name, address=$address, type=$type, firstFlag=$firstFlag, secondFlag=$secondFlag, deviceIcon=$deviceIcon, isRing=$isRing, lastRequestDate=$lastRequestDate, requestDate=$requestDate, lastAuthTime=$lastAuthTime, authCycle=$authCycle)"
}
