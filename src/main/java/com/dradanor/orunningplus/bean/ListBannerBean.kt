package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ListBannerBean : RealmObject() {
    var bannerId: String? = null
    var bannerExpiration: Long = 0
    var bannerPageName: String? = null
    var bannerOrder: Int = 0
    var bannerBackColor: RealmList<String> = RealmList()
    var bannerBackColorDirection: String? = null
    var bannerBackWidth: Int = 0
    var bannerBackHeight: Int = 0
    var bannerPushUrl: String? = null
    var bannerImage: RealmList<BannerImageBean> = RealmList()
    var bannerText: RealmList<BannerTextBean> = RealmList()
}
