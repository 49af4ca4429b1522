package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import java.util.Date

/** Realm Java bean of the old database: one heart-rate reading of a watch; the settings screen counts them per watch. */
open class HeartRateBean : RealmObject() {
    var macAddress: String? = null
    var date: Date? = null
    var heartRate: Int = 0
}
