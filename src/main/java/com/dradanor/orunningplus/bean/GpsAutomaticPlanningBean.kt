package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GpsAutomaticPlanningBean : RealmObject() {
    var bleMac: String? = null
    var date: Date? = null
    var distance: Int = 0
    var endLatLng: RealmList<Double> = RealmList()
    var gpsIndex: Int = 0
    var isOpen: Boolean = false
    var isSwatch: Boolean = false
    var labelPoint: RealmList<Double> = RealmList()
    var labelPointClosingTime: RealmList<String> = RealmList()
    var labelPointDistance: RealmList<Int> = RealmList()
    var labelPointIsClosingTime: RealmList<Int> = RealmList()
    var labelPointName: RealmList<String> = RealmList()
    var labelPointPath: RealmList<String> = RealmList()
    var latLngDataBean: RealmList<Double> = RealmList()
    var name: String? = null
    var siteName: String? = null
    var startLatLng: RealmList<Double> = RealmList()
    var type: Int = 0
}
