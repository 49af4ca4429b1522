/*
 * Realm-persisted record of a locally stored dial, holding its identifiers, name, size, preview
 * and file paths, description and category as nullable strings that default to empty.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/*
 * 本地表盘
 */
class LocalDialModel : RealmObject {

    /**
     * Realm primary key, generated fresh for each new instance and separate from the string id
     * below.
     */
    @PrimaryKey
    var _id = BsonObjectId()
    var id: String? = ""//唯一标识
    var adapterID: String? = ""//适配ID
    var dialName: String? = ""//表盘名称
    var dialSize: String? = ""//表盘大小

    var dialPreviewPath: String? = ""//表盘预览路径
    var filePath: String? = ""//文件路劲
    var appDescribe: String? = ""//APP 描述
    var category: String? = ""//表盘分类

    override fun toString(): String {
        return "LocalDialModel(_id=$_id, id=$id, adapterID=$adapterID, dialName=$dialName, dialSize=$dialSize, dialPreviewPath=$dialPreviewPath, filePath=$filePath, appDescribe=$appDescribe, category=$category)"
    }
}
