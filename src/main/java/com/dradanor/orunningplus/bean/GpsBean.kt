package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GpsBean : RealmObject() {
    var date: Date? = null
    var distance: Int? = null
    var gpsIndex: Int? = null
    var height: Int? = null
    var lat: Double? = null
    var lon: Double? = null
    var migrated: Int = 0
    var pace: Int? = null
    var timeDifference: Int = 0
}
