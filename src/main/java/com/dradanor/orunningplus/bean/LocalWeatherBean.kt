package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class LocalWeatherBean : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var currTemp: Double = 0.0
    var maxTemp: Double = 0.0
    var minTemp: Double = 0.0
    var weatherCode: Int = 0
    var cityName: String? = null
    var cityId: Int = 0
    var countryName: String? = null
    var weatherName: String? = null
    var weatherDescribe: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var date: String? = null
    var isfuture: Boolean = false
}
