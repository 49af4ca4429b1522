package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GpsAutomaticPlanningBean(
    var gpsIndex: Int = 0,
    var bleMac: String? = null,
    var date: Date? = null,
    var type: Int = 0,
    var siteName: String? = null,
    var isOpen: Boolean = false,
    var isSwatch: Boolean = false,
    var name: String? = null,
    var distance: Int = 0,
    var startLatLng: RealmList<Double>? = RealmList(),
    var endLatLng: RealmList<Double>? = RealmList(),
    var latLngDataBean: RealmList<Double>? = RealmList(),
    var labelPoint: RealmList<Double> = RealmList(),
    var labelPointName: RealmList<String> = RealmList(),
    var labelPointDistance: RealmList<Int> = RealmList(),
    var labelPointPath: RealmList<String> = RealmList(),
    var labelPointClosingTime: RealmList<String> = RealmList(),
    var labelPointIsClosingTime: RealmList<Int> = RealmList()
) : RealmObject()
