/*
 * Realm-persisted record storing image URL data as a single JSON string, keyed by a BSON ObjectId.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

public class SportPushImageUrlModel : RealmObject {
    @PrimaryKey
    public var _id: BsonObjectId = BsonObjectId()

    public var imageUrlJson: String? = ""

    public override fun toString(): String {
        return "SportResourceModel(_id=$_id, imageUrlJson=$imageUrlJson)"
    }
}
