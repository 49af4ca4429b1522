/*
 * Stores one reading as a Realm object keyed by a generated BSON id, with extra read-only
 * accessors for sbp, dbp and time.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class BPModel : RealmObject {

    /**
     * Each new instance gets a fresh id unless _id is assigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var mac: String = ""

    var sbp: Int = 0

    var dbp: Int = 0

    var isHistory: Boolean = false

    var time: Long = 0

    var week:Int = 0

    /** sbp and dbp under the names the accumulation charts read them by. */
    val highPressure: Int get() = sbp
    val lowPressure: Int get() = dbp
    /**
     * JvmName keeps these functions from clashing with the getters the properties already
     * generate.
     */
    @JvmName("sbpOf") fun getSbp(): Int = sbp
    @JvmName("dbpOf") fun getDbp(): Int = dbp
    @JvmName("timeOf") fun getTime(): Long = time

    /**
     * Leaves mac out of the text.
     */
    override fun toString(): String =
        "BPModel(_id=$_id, sbp=$sbp, dbp=$dbp, isHistory=$isHistory, time=$time, week=$week)"
}
