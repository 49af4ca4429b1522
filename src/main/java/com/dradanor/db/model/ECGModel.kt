/*
 * Realm-stored record of one ECG measurement, keyed by a generated object id, whose other fields
 * hold defaults until assigned.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class ECGModel : RealmObject {

    /**
     * Each new instance gets a fresh BsonObjectId, so new records get distinct keys.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var macAddress: String = ""

    var time: Long = 0L

    var dateStr: String = ""

    var ecgDataArr: String = ""

    var ppgDataArr: String = ""

    /**
     * Vitals and health indices start at -1, so an unset value differs from a real zero; qt starts
     * at 0 instead.
     */
    var ecgHR: Int = -1

    var ecgSBP: Int = -1

    var ecgDBP: Int = -1

    var healthHrvIndex: Int = -1

    var healthFatigueIndex: Int = -1

    var healthLoadIndex: Int = -1

    var healthBodyIndex: Int = -1

    var healtHeartIndex: Int = -1

    /** The watch's analysis of a measurement taken on the phone, and its QT interval (ms). */
    var ecgResult: String = ""

    var qt: Int = 0

    /**
     * Includes every field, even the full data-array strings.
     */
    override fun toString(): String =
        "ECGModel(_id=$_id, macAddress='$macAddress', time=$time, dateStr='$dateStr', " +
            "ecgDataArr='$ecgDataArr', ppgDataArr='$ppgDataArr', ecgHR=$ecgHR, ecgSBP=$ecgSBP, " +
            "ecgDBP=$ecgDBP, healthHrvIndex=$healthHrvIndex, healthFatigueIndex=$healthFatigueIndex, " +
            "healthLoadIndex=$healthLoadIndex, healthBodyIndex=$healthBodyIndex, " +
            "healtHeartIndex=$healtHeartIndex, ecgResult='$ecgResult', qt=$qt)"
}
