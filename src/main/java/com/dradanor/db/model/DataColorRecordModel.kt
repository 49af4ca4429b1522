package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * A colour theme stored under the digest it was downloaded with.
 */
class DataColorRecordModel : RealmObject {
    /** Stored under the name "_id". */
    @PrimaryKey
    @PersistedName("_id")
    var objectId: BsonObjectId = BsonObjectId()

    var digest: String = ""

    var dataColorModel: DataColorModel? = null

    override fun toString(): String {
        return "DataColorRecordModel(_id=$objectId, digest='$digest', dataColorModel=$dataColorModel)"
    }
}
