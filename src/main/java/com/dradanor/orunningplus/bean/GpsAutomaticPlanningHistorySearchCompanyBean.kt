package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database: the user's saved company address on the route planner, in
 * the style of [GpsAutomaticPlanningHistorySearchFamilyBean].
 */
open class GpsAutomaticPlanningHistorySearchCompanyBean : RealmObject {
    var gpsIndex: Int = 0
    var date: Date? = null
    var bleMac: String? = null
    /** Latitude, longitude. */
    var historySearchCompanyLatLng: RealmList<Double?>? = RealmList()
    var historySearchCompanyName: String? = null
    var historySearchCompanyDetailName: String? = null

    constructor() : super()

    constructor(recordDate: Date, searchLat: RealmList<Double?>, searchName: String?, searchDetailName: String?) : super() {
        date = recordDate
        historySearchCompanyLatLng = searchLat
        historySearchCompanyName = searchName
        historySearchCompanyDetailName = searchDetailName
    }
}
