package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class PressureModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var time: Long = 0
    var value: Int = 0
    var strDate: String = ""
    var st: Long = 0
    var et: Long = 0
    var hp: Int = 0
    var lp: Int = 0
    /** The stress value under the name the today cards and the AI report read; it is [value], which the sync writes. */
    var pressure: Int
        get() = value
        set(stress) { value = stress }
    var state: Int = 0

    override fun toString(): String =
        "PressureModel(_id=$_id, mac=$mac, time=$time, value=$value, strDate=$strDate, st=$st, et=$et, hp=$hp, lp=$lp, state=$state)"
}
