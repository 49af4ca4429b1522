package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class ZdDialModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var dialId: Long = 0
    var mac: String = ""
    var dialType: Int = 0
    var bleMac: String = ""
    var previewPath: String = ""
    var backgroundPath: String = ""
    var previewUrl: String = ""
    var imagePath: String = ""
    // A custom dial's design: its scale and pointer pictures and colours and its pointer style (-1
    // none).
    var scalePath: String = ""
    var scaleColor: Int = 0
    var hourPointerPath: String = ""
    var secondPointerPath: String = ""
    var pointerColor: Int = 0
    var pointerStyle: Int = -1

    override fun toString(): String =
        "ZdDialModel(_id=$_id, dialId=$dialId, mac=$mac, dialType=$dialType, bleMac=$bleMac, previewPath=$previewPath, backgroundPath=$backgroundPath, previewUrl=$previewUrl, imagePath=$imagePath, scalePath=$scalePath, scaleColor=$scaleColor, hourPointerPath=$hourPointerPath, secondPointerPath=$secondPointerPath, pointerColor=$pointerColor, pointerStyle=$pointerStyle)"
}
