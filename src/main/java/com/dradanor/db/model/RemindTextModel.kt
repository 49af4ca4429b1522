/*
 * Keeps a text reminder for a watch in Realm: its text, title and content, on/off flags,
 * hour-and-minute window, interval, repeat, mode and priority. Each property has its own storage,
 * with no aliases. The class is Parcelable: writeToParcel and createFromParcel both go through
 * ModelParcels, so what the one writes is what the other reads back.
 */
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
open class RemindTextModel : RealmObject, Parcelable {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var bleMac: String = ""
    var text: String = ""
    var isSynced: Boolean = false
    var interval: Int = 0
    var enabled: Boolean = false
    var startHour: Int = 0
    var endHour: Int = 0
    /**
     * An Int here, kept apart from the repeatDays string; updating one does not change the other.
     */
    var repeat: Int = 0
    var mode: Int = 0
    var title: String = ""
    var status: Int = 0
    var priority: Int = 0
    var content: String = ""
    var remind: Int = 0
    var type: Int = 0
    var startMinute: Int = 0
    var endMinute: Int = 0
    var repeatDays: String = ""
    var duration: Int = 0
    var remark: String = ""
    /**
     * Its own stored flag, not tied to enabled, so the two can disagree; read the one that your
     * writer sets.
     */
    var isOpen: Boolean = false
    var hour: Int = 0
    var minute: Int = 0

    override fun toString(): String =
        "RemindTextModel(_id=$_id, bleMac=$bleMac, text=$text, isSynced=$isSynced, interval=$interval, enabled=$enabled, startHour=$startHour, endHour=$endHour, repeat=$repeat, mode=$mode, title=$title, status=$status, priority=$priority, content=$content, remind=$remind, type=$type, startMinute=$startMinute, endMinute=$endMinute, repeatDays=$repeatDays, duration=$duration, remark=$remark, isOpen=$isOpen, hour=$hour, minute=$minute)"

    // Handed to the edit screen as an intent extra: the stored fields travel, the copy is detached.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = ModelParcels.write(this, dest)

    companion object CREATOR : Parcelable.Creator<RemindTextModel> {
        // Fills a new instance made with the no-argument constructor, so each call starts from the
        // default values and a freshly generated _id before ModelParcels.read sets the fields.
        override fun createFromParcel(source: Parcel): RemindTextModel = ModelParcels.read(RemindTextModel(), source)

        override fun newArray(size: Int): Array<RemindTextModel?> = arrayOfNulls(size)
    }
}
