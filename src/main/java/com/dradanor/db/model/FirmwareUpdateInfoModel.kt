/*
 * Realm-persisted record pairing a MAC string with two integer fields, keyed by an object id and
 * printed in full by toString.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class FirmwareUpdateInfoModel : RealmObject {

    /**
     * Each new instance generates its own BsonObjectId, which Realm uses as the unique primary
     * key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var mac: String = ""

    var forcedUpdate: Int = -1

    var popUps: Int = 0

    override fun toString(): String {
        return "FirmwareUpdateInfoModel(_id=$_id, mac='$mac', forcedUpdate=$forcedUpdate, popUps=$popUps)"
    }
}
