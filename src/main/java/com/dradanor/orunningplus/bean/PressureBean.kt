package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class PressureBean : RealmObject() {
    var date: Date? = null
    var id: Int = 0
    var macAddress: String? = null
    var migrated: Int = 0
    var pressureValue: Int = 0
}
