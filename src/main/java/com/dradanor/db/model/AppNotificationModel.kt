/*
 * Realm model that stores app notification settings for a device, one row per generated
 * BsonObjectId key. Each row holds scalar settings, such as the reminder start time defaulting to
 * 17:00, plus two RealmLists of child RealmObjects: timed reminder messages and FAQ link entries.
 * Each child class declares its own primary key, so entries are stored as separate records that
 * the parent lists reference. All three classes override toString to produce readable logging
 * output.
 */
package com.dradanor.db.model

import androidx.annotation.Keep
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Description: RealmObject-小程序APP推送提醒参数.
 */
@Keep
open class AppNotificationModel : RealmObject {

    /**
     * Each new instance gets a fresh BsonObjectId as its default key, so two unsaved instances
     * never collide unless a key is assigned explicitly.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    /**
     * 蓝牙MAC地址
     */
    var mac: String? = ""

    /**
     * 语言
     */
    var lang: String = ""

    /**
     * 小程序APP自定义数据指纹
     */
    var digest: String = ""

    /**
     * 同步间隔
     */
    var syncInterval: Long = 0

    /**
     * 设备图片路径
     */
    var devicePreviewImage: String = ""

    /**
     * 是否支持用户控制
     */
    var userControl: Boolean = false

    /**
     * 用户控制开始提醒时间(h)
     */
    var notificationHour: Int = 17

    /**
     * 用户控制开始提醒时间(min)
     */
    var notificationMinute: Int = 0

    /**
     * 智能提醒消息列表
     */
    var messageList: RealmList<AppNotificationMessage> = realmListOf()

    /**
     * FAQ链接消息列表
     */
    var faqLinks: RealmList<FaqLinksMessage> = realmListOf()

    /**
     * YZLGetAuthInfo请求状态
     */
    var yzlGetAuthInfo: Boolean = false

    /** The unbind-sync flag the notification sync stores with the row (false when not given). */
    var isDeviceUnBindSync: Boolean = false

    override fun toString(): String {
        // The lists are printed through the element classes' own toString, so every message and
        // FAQ entry shows its fields.
        return "AppNotificationModel(_id=$_id, mac=$mac, lang='$lang', digest='$digest', syncInterval=$syncInterval, " +
            "devicePreviewImage='$devicePreviewImage', userControl=$userControl, " +
            "notificationHour=$notificationHour, notificationMinute=$notificationMinute, " +
            "messageList=$messageList, faqLinks=$faqLinks, yzlGetAuthInfo=$yzlGetAuthInfo)"
    }

    /**
     * One reminder entry in messageList, pairing an interval with a message text.
     */
    @Keep
    open class AppNotificationMessage : RealmObject {

        /**
         * Defaults to a fresh ObjectId per instance, as the parent's key does.
         */
        @PrimaryKey
        var _id: BsonObjectId = BsonObjectId()

        /**
         * 提醒间隔
         */
        var timeInterval: Int = 0

        /**
         * 智能提醒多语言消息
         */
        var message: String = ""

        override fun toString(): String {
            return "AppNotificationMessage(_id=$_id, timeInterval=$timeInterval, message='$message')"
        }
    }

    /**
     * One FAQ entry in faqLinks, holding both first-level and items-prefixed second-level fields
     * in a single flat row.
     */
    @Keep
    open class FaqLinksMessage : RealmObject {

        @PrimaryKey
        var _id: BsonObjectId = BsonObjectId()

        /**
         * FAQ一级目录多语言消息
         */
        var id: String = ""

        /**
         * FAQ一级目录多语言消息
         */
        var title: String = ""

        /**
         * FAQ一级目录多语言消息
         */
        var faqUrl: String = ""

        /**
         * FAQ二级目录多语言消息
         */
        var itemsId: String = ""

        /**
         * FAQ二级目录多语言消息
         */
        var itemsTitle: String = ""

        /**
         * FAQ二级目录多语言消息
         */
        var itemsFaqUrl: String = ""

        override fun toString(): String {
            return "FaqLinksMessage(_id=$_id, id='$id', title='$title', faqUrl='$faqUrl', itemsId='$itemsId', " +
                "itemsTitle='$itemsTitle', itemsFaqUrl='$itemsFaqUrl')"
        }
    }

}
