package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class BOModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var time: Long = 0
    var isHistory: Boolean = false
    var bloodOxygen: Int = 0
    var isSynced: Boolean = false
    var source: Int = 0
    var heartRate: Int = 0

    /** bloodOxygen and time under the names the oxygen detail pages read them by. */
    val bo: Int get() = bloodOxygen
    val value: Int get() = bloodOxygen
    val spO2: Int get() = bloodOxygen
    @JvmName("boValueOf") fun getBoValue(): Int = bloodOxygen
    @JvmName("timestampOf") fun getTimestamp(): Long = time

    override fun toString(): String =
        "BOModel(_id=$_id, mac=$mac, time=$time, isHistory=$isHistory, bloodOxygen=$bloodOxygen, isSynced=$isSynced, source=$source, heartRate=$heartRate)"
}
