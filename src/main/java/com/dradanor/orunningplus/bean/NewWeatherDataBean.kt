package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class NewWeatherDataBean : RealmObject() {
    var cityId: Int = 0
    var cityName: String? = null
    var currTemp: Double = 0.0
    var date: Date? = null
    var futureWeatherJson: String? = null
    @PrimaryKey
    var id: Int = 0
    var isCurrentSendWeather: Boolean = false
    var isFuture: Boolean = false
    var isGps: Boolean = false
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var maxTemp: Double = 0.0
    var migrated: Int = 0
    var minTemp: Double = 0.0
    var showGpsWeather: Boolean = false
    var weatherCode: Int = 0
}
