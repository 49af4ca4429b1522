package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class BannerImageBean : RealmObject() {
    var id: Int = 0
    var isShow: Boolean = false
    var imageUrl: String? = null
    var imagePushUrl: String? = null
    var imageX: Int = 0
    var imageY: Int = 0
    var imageW: Int = 0
    var imageH: Int = 0
}
