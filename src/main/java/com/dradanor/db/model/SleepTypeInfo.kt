package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model of one hour of a night's sleep of an account (mUid) on a day (mdate, the day key),
 * type being the hour of day: the total, awake, light and deep minutes of that hour.
 */
open class SleepTypeInfo : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mUid: String = ""
    var mdate: String = ""
    var type: Int = 0
    var total: Int = 0
    var sober: Int = 0
    var light: Int = 0
    var deep: Int = 0

    constructor()

    constructor(mUid: String, mdate: String, type: Int, total: Int, sober: Int, light: Int, deep: Int) {
        this.mUid = mUid
        this.mdate = mdate
        this.type = type
        this.total = total
        this.sober = sober
        this.light = light
        this.deep = deep
    }
}
