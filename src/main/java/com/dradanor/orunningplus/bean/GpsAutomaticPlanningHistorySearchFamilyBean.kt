package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GpsAutomaticPlanningHistorySearchFamilyBean : RealmObject() {
    var gpsIndex: Int = 0
    var date: Date? = null
    var bleMac: String? = null
    var historySearchFamilyLatLng: RealmList<Double> = RealmList()
    var historySearchFamilyName: String? = null
    var historySearchFamilyDetailName: String? = null
}
