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

    constructor()

    /**
     * A row for a setting the user changed: the user (by user id, as the other log writers put
     * it), which setting ([eventType], e.g. "CURR_UNIT") and its new value, stamped now in seconds.
     */
    constructor(user: UserInfoModel, eventType: String, newValue: Int) : this() {
        this.userName = user.userId
        this.eventType = eventType
        this.newValue = newValue.toString()
        this.date = System.currentTimeMillis() / 1000
    }

    /**
     * Only mac is quoted; nullable fields print unquoted, showing null as "null".
     */
    override fun toString(): String = "LogModel(_id=$_id, mac='$mac', userName=$userName, date=$date, " +
            "eventType=$eventType, oldValue=$oldValue, newValue=$newValue, desc=$desc)"
}
