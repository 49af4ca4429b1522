package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java bean of the old database: one place the user searched for on the route planner, in
 * the style of [GpsAutomaticPlanningHistorySearchFamilyBean]. The Google screen writes and reads
 * it as name/detail name (historySearchName, historySearchNameDetailName), the HMS screen as
 * cityfo/query; each constructor fills both pairs, so either screen finds the other's rows.
 */
open class GpsAutomaticPlanningHistorySearchBean : RealmObject {
    var gpsIndex: Int = 0
    var date: Date? = null
    var bleMac: String? = null
    /** Latitude, longitude. */
    var latLng: RealmList<Double?> = RealmList()
    var historySearchName: String? = null
    var historySearchNameDetailName: String? = null
    var cityfo: String? = null
    var query: String? = null

    constructor() : super()

    /** The Google planner's record: the place's name and the text searched for. */
    constructor(date: Date, lastLatLng: RealmList<Double?>, lastLocationName: String?, queryText: String?) : super() {
        this.date = date
        this.latLng = lastLatLng
        this.historySearchName = lastLocationName
        this.cityfo = lastLocationName
        this.historySearchNameDetailName = queryText
        this.query = queryText
    }

    /** The HMS planner's record, under its own names. */
    constructor(date: Date, latLng: RealmList<Double?>, cityfo: String?, query: String?, hms: Unit = Unit) : super() {
        this.date = date
        this.latLng = latLng
        this.historySearchName = cityfo
        this.cityfo = cityfo
        this.historySearchNameDetailName = query
        this.query = query
    }
}
