package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Every field has a default so Realm can build instances without arguments.
 */
class ZdDialInfoModel : RealmObject {
    /**
     * Each new instance gets a fresh ObjectId as its key, so two records with the same mac are
     * separate rows, not one replacing the other.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""

    var id:Long = 0

    var dialCount:Int = 0//表盘个数
    var dialCustomizeCount:Int = 0//自定义表盘个数
    var dialPrefabCount:Int = 0//预制表盘个数
    var dialCustomizeList: RealmList<Long> = realmListOf()//自定义表盘列表
    var dialPrefabList: RealmList<Long> = realmListOf()//预制表盘列表
    var dialId:Long = 0//选中当前表盘
    var screenType:Int= 0//屏类型
    var dialWidth:Int= 0//宽度
    var dialHeight:Int= 0//高度

    /**
     * The device picture lookup of DeviceInfomationActivity: it finds a row by [brand] and
     * [version] with an empty [filterCondition] and loads the picture from [uiMac]. Nothing in the
     * app writes these, so the lookup finds no row and the screen keeps its built-in picture.
     */
    var brand: String = ""
    var version: String = ""
    var filterCondition: String = ""
    var uiMac: String = ""

    override fun toString(): String {
        return "ZdDialInfoModel(_id=$_id, mac='$mac', id=$id, dialCount=$dialCount, dialCustomizeCount=$dialCustomizeCount, dialPrefabCount=$dialPrefabCount, dialCustomizeList=$dialCustomizeList, dialPrefabList=$dialPrefabList, dialId=$dialId, screenType=$screenType, dialWidth=$dialWidth, dialHeight=$dialHeight)"
    }
}
