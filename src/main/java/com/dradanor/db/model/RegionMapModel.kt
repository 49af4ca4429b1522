/*
 * Realm-persisted record of one region map, holding its file, preview image paths, name, size,
 * local flag and date, keyed by a generated ObjectId.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import org.mongodb.kbson.BsonObjectId

class RegionMapModel : RealmObject {

    /**
     * Realm keys objects on _id, and each new instance gets a fresh BsonObjectId, so the plain id
     * field carries no enforced uniqueness.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var id = 0
    var mac: String? = ""
    var previewImgPath: String? = ""
    var filePath: String? = ""
    var dialPreviewPath: String? = ""
    var mapName: String? = ""
    var fileSize: String? = ""// 地图文件大小

    // 是否为本地地图
    var isLocalMap: Boolean = true

    var date: Long? = 0

    /**
     * Prints every stored field by hand, so a newly added field must also be added here.
     */
    override fun toString(): String {
        return "RegionMapModel(_id=$_id, id=$id, mac=$mac, previewImgPath=$previewImgPath, " +
            "filePath=$filePath, dialPreviewPath=$dialPreviewPath, mapName=$mapName, " +
            "fileSize=$fileSize, isLocalMap=$isLocalMap, date=$date)"
    }
}
