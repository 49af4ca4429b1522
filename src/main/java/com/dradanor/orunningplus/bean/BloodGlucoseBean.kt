package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class BloodGlucoseBean : RealmObject() {
    var macAddress: String? = null
    var bloodGlucose: Float = 0f
    var date: java.util.Date? = null
    var isHistory: Boolean = false
    var year: Int = 0
    var month: Int = 0
    var week: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    var migrated: Int = 0
}
