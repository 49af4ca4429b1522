package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class RemindBean : RealmObject() {
    var bleMac: String? = null
    var remind: Boolean = false
    var type: Int? = null
    var open: Boolean = false
    var startHour: Int? = null
    var startMinute: Int? = null
    var endHour: Int? = null
    var endMinute: Int? = null
    var repeat: String? = null
    var Interval: Int? = null
    var threshold: Int? = null
    var migrated: Int = 0
}
