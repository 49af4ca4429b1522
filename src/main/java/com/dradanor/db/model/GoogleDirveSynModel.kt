package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class GoogleDirveSynModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var packageName: String = ""
    var syncTime: Long = 0
    var isAutoSyn: Boolean = false
    var synInterval: Int = 0
    /** The id the Drive sync row was created with (IdQueryAction kind 0). */
    var id: Int = 0
    var selected: Boolean = false
    var dataFrequency: Int = 0
    var autoBackUpData: Boolean = false
    var autoBackUpTime: Long = 0
    var email: String? = null

    override fun toString(): String =
        "GoogleDirveSynModel(_id=$_id, packageName=$packageName, syncTime=$syncTime, isAutoSyn=$isAutoSyn, synInterval=$synInterval, selected=$selected, dataFrequency=$dataFrequency, autoBackUpData=$autoBackUpData, autoBackUpTime=$autoBackUpTime)"
}
