package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class BreastDetectionRecordEntity : RealmObject() {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    @PrimaryKey
    var id: Long = 0
    var isOpen: Boolean = false
    var monthlyReminder: Int = 0
}
