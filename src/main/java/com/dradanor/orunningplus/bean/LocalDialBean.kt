package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class LocalDialBean : RealmObject() {
    var id: String? = null
    var adapterID: String? = null
    var dialName: String? = null
    var dialSize: String? = null
    var dialPreviewPath: String? = null
    var filePath: String? = null
    var appDescribe: String? = null
    var category: String? = null
}
