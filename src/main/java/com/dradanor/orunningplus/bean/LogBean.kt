package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class LogBean : RealmObject() {
    var userName: String? = null
    var date: Long = 0
    var eventType: String? = null
    var oldValue: String? = null
    var newValue: String? = null
    var desc: String? = null
}
