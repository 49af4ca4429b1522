package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GpsAutomaticPlanningBean(
    // Constructor order is the proxy's field order, which the positional callers follow.
    var gpsIndex: Int = 0,
    var date: Date? = null,
    var name: String? = null,
    var type: Int = 0,
    var bleMac: String? = null,
    var isSwatch: Boolean = false,
    var isOpen: Boolean = false,
    var siteName: String? = null,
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
