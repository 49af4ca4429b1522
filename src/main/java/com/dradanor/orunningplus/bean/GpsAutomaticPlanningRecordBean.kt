package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GpsAutomaticPlanningRecordBean : RealmObject() {
    var gpsIndex: Int = 0
    var date: Date? = null
    var bleMac: String? = null
    var collectionRecordLatLng: RealmList<Double> = RealmList()
    var collectionRecordName: String? = null
    var collectionRecordDetailName: String? = null
}
