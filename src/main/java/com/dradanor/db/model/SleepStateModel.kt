package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SleepStateModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var time: Long = 0
    var mac: String = ""
    var preSleepStateString: String = ""
    var unSelectedIconRes: Int = 0
    var selectedIconRes: Int = 0
    /** Codes of the pre-sleep states chosen for the night (0..17). */
    var preSleepState: RealmList<Int> = realmListOf()
    var mood: Int = 0

    override fun toString(): String =
        "SleepStateModel(_id=$_id, time=$time, mac=$mac, preSleepStateString=$preSleepStateString, unSelectedIconRes=$unSelectedIconRes, selectedIconRes=$selectedIconRes, preSleepState=$preSleepState, mood=$mood)"
}
