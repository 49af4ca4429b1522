package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class StepBean : RealmObject() {
    var macAddress: String? = null
    var step: Int = 0
    var distance: Float = 0f
    var calorie: Float = 0f
    var isHistory: Boolean = false
    var date: java.util.Date? = null
    var week: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var migrated: Int = 0
}
