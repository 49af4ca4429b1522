package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class DataColorBean : RealmObject() {
    var imagePath: String? = null
    var themeName: String? = null
    var imageName: String? = null
    var navBackColor: String? = null
    var navTextColor: String? = null
    var navImageColor: String? = null
    var changeImageColor: String? = null
    var lightWhiteBackColor: String? = null
    var backGroundColorLists: RealmList<String> = RealmList()
    var grayTextColor: String? = null
    var globalTextColor: String? = null
    var homeCellBackColor: String? = null
    var mainColor: String? = null
    var tabbarBackgroundColor: String? = null
    var tabbarSelectColor: String? = null
    var tabbarUnselectColor: String? = null
    var migrated: Int = 0
}
