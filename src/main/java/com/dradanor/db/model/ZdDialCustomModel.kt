/*
 * Holds one custom watch-face design as a Realm object, keyed by a generated BsonObjectId, with
 * its elements, colours, image references and design file path kept as plain fields. Strings start
 * empty and numbers at zero, except dialScaleSerialImg at -1 and isPointer at true.
 */
package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class ZdDialCustomModel : RealmObject {

    /**
     * Each new instance gets a fresh BsonObjectId, so two separately created objects never share a
     * key unless _id is assigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    /**
     * Separate from the _id primary key, and nothing here makes it unique.
     */
    var id: Long = 0
    /**
     * Nullable, yet it starts as an empty string rather than null.
     */
    var userId: String? = ""

    /**
     * Realm的表盘的id
     */
    var dialId: Long = 0

    /**
     * 筛选不同的屏幕
     */
    var screenType: Int = 0

    /**
     * 表盘缩略图
     */
    var dialPreViewImg: String? = ""

    /**
     * 表盘的元素列表
     */
    var dialElements: RealmList<Int> = realmListOf()

    /**
     * 表盘元素的数量
     */
    var dialElementsCount: Int = 0
    /**
     * 表盘元素的文本颜色
     */
    var dialElementsTextColor: Int = 0
    /**
     * 表盘的背景图
     */
    var dialBgImg: String? = ""
    /**
     * 表盘的刻度图
     */
    var dialScaleSerialImg: Int = -1
    /**
     * 第二颜色
     */
    var dialPointerSecondColor: Int = 0
    /**
     * 数字的颜色
     */
    var dialNumberColor: Int = 0
    /**
     * 表盘的指针
     */
    var dialPointerSerialImg: Int = 0
    /**
     * 表盘的文件路径
     */
    var dialDesignFilePath: String? = ""

    /**
     * 是否为指针表盘
     */
    var isPointer: Boolean = true
    var index = 0

    /**
     * The string lists each field by hand, so a field added to the class must also be added here.
     */
    override fun toString(): String {
        return "ZdDialCustomModel(_id=${_id}, mac='$mac', id=$id, userId=$userId, dialId=$dialId, " +
            "screenType=$screenType, dialPreViewImg=$dialPreViewImg, dialElements=$dialElements, " +
            "dialElementsCount=$dialElementsCount, dialElementsTextColor=$dialElementsTextColor, " +
            "dialBgImg=$dialBgImg, dialScaleSerialImg=$dialScaleSerialImg, " +
            "dialPointerSecondColor=$dialPointerSecondColor, dialNumberColor=$dialNumberColor, " +
            "dialPointerSerialImg=$dialPointerSerialImg, dialDesignFilePath=$dialDesignFilePath, " +
            "isPointer=$isPointer, index=$index)"
    }
}
