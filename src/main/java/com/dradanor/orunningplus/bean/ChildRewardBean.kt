package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ChildRewardBean : RealmObject() {
    var coinAmount: Int = 0
    var description: String? = null
    var iconResId: Int = 0
    var id: Long = 0
    var name: String? = null
    var userId: Long = 0
}
