/*
 * Realm-stored record of a calendar date split into year, month and day integers, keyed by a
 * generated BSON id.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class BreastHistoryTimeModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    /**
     * Fields default to zero and are not range-checked.
     */
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    override fun toString(): String {
        return "BreastHistoryTimeModel(_id=${this._id}, year=${this.year}, month=${this.month}, day=${this.day})"
    }
}
