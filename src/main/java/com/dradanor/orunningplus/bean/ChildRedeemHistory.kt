package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ChildRedeemHistory : RealmObject() {
    var coinNum: Int = 0
    var day: Int = 0
    var month: Int = 0
    var name: String? = null
    var rewardId: Long = 0
    var userId: Long = 0
    var year: Int = 0
}
