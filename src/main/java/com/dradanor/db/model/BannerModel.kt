/*
 * Realm-stored record holding a digest string, a sync interval and a list of banner entries, keyed
 * by a BSON object id.
 */
package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

@Suppress("PropertyName") // 字段名需与 Realm 中的 "_id" 一致
public open class BannerModel : RealmObject {

    @PrimaryKey
    public var _id: BsonObjectId = BsonObjectId()
    public var digest: String? = ""
    public var syncInterval: Int = 0
    public var bannerList: RealmList<ListBannerModel> = realmListOf()

    override fun toString(): String {
        return "BannerModel(_id=$_id, digest=$digest, syncInterval=$syncInterval, bannerList=$bannerList)"
    }
}
