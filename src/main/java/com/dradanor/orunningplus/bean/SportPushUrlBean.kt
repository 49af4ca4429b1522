package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class SportPushUrlBean : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var baseUrl: String? = null
    var iconUrl: String? = null
    var osdUrl: String? = null
    var binUrl: String? = null
}
