package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class BPBean : RealmObject() {
    var macAddress: String? = null
    var sbp: Int = 0
    var dbp: Int = 0
    var isHistory: Boolean = false
    var date: Date? = null
    var year: Int = 0
    var month: Int = 0
    var week: Int = 0
    var day: Int = 0
    var migrated: Int = 0
}
