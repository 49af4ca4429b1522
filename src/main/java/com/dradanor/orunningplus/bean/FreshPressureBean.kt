package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class FreshPressureBean : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var macAddress: String? = null
    var pressureValue: Int = 0
    var date: Date? = null
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    var week: Int = 0
    var migrated: Int = 0
}
