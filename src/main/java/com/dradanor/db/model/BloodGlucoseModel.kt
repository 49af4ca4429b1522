/*
 * Defines a Realm object holding one blood glucose reading (a device mac, the value, a time, a
 * history flag and a week), keyed by an ObjectId.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class BloodGlucoseModel : RealmObject {
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var bloodGlucose: Float = 0f
    /** bloodGlucose under the name the limit charts read and round it by. */
    var glucose: Float
        get() = bloodGlucose
        set(value) { bloodGlucose = value }
    var time: Long = 0L
    var isHistory: Boolean = false
    var week: Int = 0

    /**
     * Leaves out glucose, which only mirrors bloodGlucose.
     */
    override fun toString(): String {
        return "BloodGlucoseModel(" +
                "_id=${this._id}, " +
                "mac='${this.mac}', " +
                "bloodGlucose=${this.bloodGlucose}, " +
                "time=${this.time}, " +
                "isHistory=${this.isHistory}, " +
                "week=${this.week})"
    }
}
