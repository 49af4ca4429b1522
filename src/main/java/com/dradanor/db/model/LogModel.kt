package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class LogModel : RealmObject {
    /**
     * Each new instance gets a freshly generated ObjectId as its Realm primary key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var userName: String? = ""
    var date: Long = 0
    var eventType: String? = ""
    var oldValue: String? = ""
    var newValue: String? = ""
    var desc: String? = ""

    /**
     * Only mac is quoted; nullable fields print unquoted, showing null as "null".
     */
    override fun toString(): String = "LogModel(_id=$_id, mac='$mac', userName=$userName, date=$date, " +
            "eventType=$eventType, oldValue=$oldValue, newValue=$newValue, desc=$desc)"
}
