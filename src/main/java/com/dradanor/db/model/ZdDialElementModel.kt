/*
 * Holds one dial element as a Realm object: its type, block, icon direction, position in the
 * parent layout and text styling, linked to a mac and dialId.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import org.mongodb.kbson.BsonObjectId

/**
 * 表盘信息模型
 * **/
class ZdDialElementModel() : RealmObject {
    /**
     * Each instance gets a freshly generated BsonObjectId as its primary key, so separately built
     * instances never share a key unless _id is assigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var dialId: Long = 0
    var type: Int = 0//元素类型
    var direction: Int = 0//元素所在区块
    var iconDirection: Int = 0//元素方向

    var inParentX: Int = 0//元素在父布局中的X
    var inParentY: Int = 0//元素在父布局中的Y
    /**
     * Nullable even though it defaults to an empty string; toString prints a null value as null.
     */
    var textContent: String? = ""//文本内容
    var textColor: Int = 0//文本颜色
    var textSize: Int = 0//文本大小
    /**
     * Defaults to true, so text starts hidden until this is set to false.
     */
    var hideText: Boolean = true//是否隐藏文本内容

    override fun toString(): String {
        return "ZdDialElementModel(_id=$_id, mac='$mac', dialId=$dialId, type=$type, direction=$direction, iconDirection=$iconDirection, inParentX=$inParentX, inParentY=$inParentY, textContent=$textContent, textColor=$textColor, textSize=$textSize, hideText=$hideText)"
    }
}
