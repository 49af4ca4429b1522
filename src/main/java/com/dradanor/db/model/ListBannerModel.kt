/*
 * Defines a Realm-stored banner record with a generated primary key, display settings such as
 * order, size and background colours, an optional push URL, and lists of image and text models.
 */
package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class ListBannerModel : RealmObject {
    /**
     * Each new instance generates its own BsonObjectId, so objects built without setting _id get
     * distinct keys.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var bannerId: String? = ""
    var bannerExpiration: Long = 0L
    var bannerPageName: String? = ""
    var bannerOrder: Int = 0
    var bannerBackColor: RealmList<String> = realmListOf()
    var bannerBackColorDirection: String? = ""
    var bannerBackWidth: Int = 0
    var bannerBackHeight: Int = 0
    /**
     * Defaults to null, unlike the other strings, which start empty.
     */
    var bannerPushUrl: String? = null
    /**
     * Images and texts change by editing this list in place, never by assigning a
     * new list.
     */
    var bannerImage: RealmList<BannerImageModel> = realmListOf()
    var bannerText: RealmList<BannerTextModel> = realmListOf()

    /**
     * Prints all twelve fields, and the nested lists print through their elements' own toString.
     */
    override fun toString(): String = "ListBannerModel(_id=$_id, bannerId=$bannerId, bannerExpiration=$bannerExpiration, bannerPageName=$bannerPageName, bannerOrder=$bannerOrder, bannerBackColor=$bannerBackColor, bannerBackColorDirection=$bannerBackColorDirection, bannerBackWidth=$bannerBackWidth, bannerBackHeight=$bannerBackHeight, bannerPushUrl=$bannerPushUrl, bannerImage=$bannerImage, bannerText=$bannerText)"
}
