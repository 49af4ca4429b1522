package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class BannerImageModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var imageUrl: String = ""
    var imagePushUrl: String = ""
    var imageX: Int = 0
    var imageY: Int = 0
    var imageW: Int = 0
    var imageH: Int = 0

    override fun toString(): String =
        "BannerImageModel(_id=$_id, imageUrl=$imageUrl, imagePushUrl=$imagePushUrl, imageX=$imageX, imageY=$imageY, imageW=$imageW, imageH=$imageH)"
}
