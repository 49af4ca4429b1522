package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ZdDialInfo : RealmObject() {
    var dialCount: Int = 0
    var dialCustomizeCount: Int = 0
    var dialCustomizeList: RealmList<Long> = RealmList()
    var dialHeight: Int = 0
    var dialId: Long = 0
    var dialPrefabCount: Int = 0
    var dialPrefabList: RealmList<Long> = RealmList()
    var dialWidth: Int = 0
    var id: Long = 0
    var macAddress: String? = null
    var screenType: Int = 0
}
