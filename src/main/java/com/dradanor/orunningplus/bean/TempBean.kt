package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import java.util.Date

/** Realm Java bean of the old database: one body-temperature reading of a watch; the settings screen counts them per watch. */
open class TempBean : RealmObject() {
    var macAddress: String? = null
    var date: Date? = null
    var temperature: Float = 0f
}
