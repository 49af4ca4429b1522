package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class PrefabDialBean : RealmObject() {
    var adapterID: String? = null
    var appDescribe: String? = null
    var dialName: String? = null
    var dialPreviewPath: String? = null
    var dialSize: String? = null
    var filePath: String? = null
    var id: String? = null
}
