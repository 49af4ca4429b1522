package com.dradanor.db.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.kotlin.types.RealmObject
import stubs.realm.ModelParcels
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class RemindModel : RealmObject, Parcelable {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var bleMac: String = ""
    var type: Int = 0
    var enabled: Boolean = false
    /**
     * isOpen and enable: [enabled] under the names the alarm switches, the Health monitoring save and
     * several watch managers use; the migrated RemindBean kept one switch (open).
     */
    var isOpen: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
    var enable: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
    var weekRepeat: String = ""
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0
    var interval: Int = 0
    var requestCode: Int = 0
    /** [interval] under the name ReminderSetActivity saves and reads it by (the minutes picked there). */
    var duration: Int
        get() = interval
        set(value) {
            interval = value
        }
    var lockValue: String = ""
    @get:JvmName("getIsEnable") @set:JvmName("setIsEnable")
    var isEnable: Boolean = false
    /** [repeat] under the name the Health monitoring save writes the seven day flags by. */
    var repeatCycle: String
        get() = repeat
        set(value) {
            repeat = value
        }
    /** [interval] under the name the Health monitoring save writes it by. */
    var period: Int
        get() = interval
        set(value) {
            interval = value
        }
    var modifyValue: Int = 0
    var remind: Int = 0
    @get:JvmName("getIsValid") @set:JvmName("setIsValid")
    var isValid: Boolean = false
    var remindInterval: Int = 0
    var mode: Int = 0
    /**
     * The repeat days: an alarm's day bits as a number (sent as one byte), the drink and sedentary
     * reminders' seven day flags ("1111111" for every day).
     */
    var repeat: String = "0"
    var valid: Boolean = false
    var content: String = ""
    var sequence: Int = 0
    var switchOn: Int = 0
    var repeatDays: String = ""
    var target: Int = 0
    var hour: Int = 0
    var threshold: Int = 0
    var status: Int = 0
    @get:JvmName("getIsActive") @set:JvmName("setIsActive")
    var isActive: Boolean = false
    var remark: String = ""
    var minute: Int = 0
    var text: String = ""
    var mac: String = ""
    var fromDevice: Boolean = false
    var isDeleted: Boolean = false
    @get:JvmName("getIsEnabled") @set:JvmName("setIsEnabled")
    var isEnabled: Boolean = false
    var active: Boolean = false
    var remindType: Int = 0
    var remindValue: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var remindName: String = ""
    var firstRemindType: Int = 0
    var maxValue: Int = 0
    var isMarked: Boolean = false
    /** [startMinute] and [endMinute] under the names the OPlayer and FunDo senders read them by. */
    var startMin: Int
        get() = startMinute
        set(value) {
            startMinute = value
        }
    var endMin: Int
        get() = endMinute
        set(value) {
            endMinute = value
        }
    var switchState: Int = 0
    var advanceMinutes: Int = 0
    var send: Boolean = false
    var sound: Int = 0
    var seconds: Int = 0
    /** The interval ReminderSetActivity sends to the watch: its duration rounded up to a half-hour step. */
    var intervalTime: Int = 0
    /** The alarm id a Topstep (Fc) watch gets for this reminder. */
    var id: Int = 0

    constructor()

    /**
     * The row ReminderSetActivity saves. value7, value8, value10 and value11 are 0 at every call
     * and no reader reads them, so they are not stored. type is the screen's lookup type of kinds
     * 1 and 8 (1 and 2), 0 for the others.
     */
    constructor(
        bleMac: String, remindType: Int, type: Int, remind: Boolean, duration: Int, maxValue: Int,
        value7: Int, value8: Int, threshold: Int, value10: Int, value11: Int, intervalTime: Int,
        startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, weekRepeat: String
    ) {
        this.bleMac = bleMac
        this.remindType = remindType
        this.type = type
        // A reminder row, on or off (alarms are the rows with remind 0); the switch is enabled, as
        // the reminder list, the set page and the watch managers read it.
        this.remind = 1
        this.enabled = remind
        this.duration = duration
        this.maxValue = maxValue
        this.threshold = threshold
        this.intervalTime = intervalTime
        this.startHour = startHour
        this.startMinute = startMinute
        this.endHour = endHour
        this.endMinute = endMinute
        this.weekRepeat = weekRepeat
    }

    /** The alarm request code of this reminder: one per device and reminder type. */
    fun createRequestCode(): Int = (bleMac + "_" + type).hashCode()

    /** This reminder's fields, for the log. */
    fun describe(): String = toString()

    override fun toString(): String =
        "RemindModel(_id=$_id, bleMac=$bleMac, type=$type, enabled=$enabled, isOpen=$isOpen, weekRepeat=$weekRepeat, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute, interval=$interval, requestCode=$requestCode, duration=$duration, lockValue=$lockValue, isEnable=$isEnable, repeatCycle=$repeatCycle, period=$period, modifyValue=$modifyValue, remind=$remind, isValid=$isValid, remindInterval=$remindInterval, mode=$mode, repeat=$repeat, valid=$valid, content=$content, sequence=$sequence, switchOn=$switchOn, repeatDays=$repeatDays, target=$target, hour=$hour, threshold=$threshold, status=$status, isActive=$isActive, remark=$remark, minute=$minute, text=$text, mac=$mac, fromDevice=$fromDevice, isDeleted=$isDeleted, isEnabled=$isEnabled, active=$active, remindType=$remindType, remindValue=$remindValue, startTime=$startTime, endTime=$endTime, remindName=$remindName, firstRemindType=$firstRemindType, maxValue=$maxValue, isMarked=$isMarked, startMin=$startMin, endMin=$endMin, enable=$enable, switchState=$switchState, advanceMinutes=$advanceMinutes, send=$send, intervalTime=$intervalTime)"

    // Handed to the edit screen as an intent extra: the stored fields travel, the copy is detached.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = ModelParcels.write(this, dest)

    companion object CREATOR : Parcelable.Creator<RemindModel> {
        override fun createFromParcel(source: Parcel): RemindModel = ModelParcels.read(RemindModel(), source)

        override fun newArray(size: Int): Array<RemindModel?> = arrayOfNulls(size)
    }
}
