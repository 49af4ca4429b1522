/*
 * Holds one weather record for a city as a Realm object: temperatures, weather code and text,
 * place and coordinates, date and time strings, an isfuture flag and a list of hourly entries. The
 * temp, tempMax, tempMin and weatherType properties have no storage of their own; they read and
 * write currTemp, maxTemp, minTemp and weatherCode, so both names reach one stored value.
 */
package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class LocalWeatherModel : RealmObject {

    /**
     * Each new instance gets a freshly generated id, so two separately built records never share a
     * key unless _id is copied across.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var isfuture: Boolean = false
    var date: String = ""
    var cityId: String = ""
    var maxTemp: Double = 0.0
    var minTemp: Double = 0.0
    var currTemp: Double = 0.0
    var weatherCode: Int = 0
    var cityName: String = ""
    var memName: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var weather: String = ""
    var weatherDesc: String = ""
    /**
     * Stored apart from currTemp: setting temp or currTemp leaves this field as it was, and the
     * reverse.
     */
    var currentTemp: Double = 0.0
    var country: String = ""
    var isGps: Boolean = false
    var time: String = ""
    /** The city search's names for [currTemp], [maxTemp] and [minTemp] (the watch senders read these). */
    var temp: Double
        get() = currTemp
        set(value) { currTemp = value }
    var tempMax: Double
        get() = maxTemp
        set(value) { maxTemp = value }
    var tempMin: Double
        get() = minTemp
        set(value) { minTemp = value }
    /**
     * Starts empty on every new instance.
     */
    var hourlyWeatherList: RealmList<HourlyWeatherModel> = realmListOf()
    var id: Long = 0
    var weatherMain: String = ""
    var weatherDescription: String = ""
    /** The city search's name for [weatherCode]. */
    var weatherType: Int
        get() = weatherCode
        set(value) { weatherCode = value }

    /**
     * Lists the stored fields only, since the alias properties repeat values already shown.
     */
    override fun toString(): String =
        "LocalWeatherModel(_id=$_id, isfuture=$isfuture, date=$date, cityId=$cityId, maxTemp=$maxTemp, minTemp=$minTemp, currTemp=$currTemp, weatherCode=$weatherCode, cityName=$cityName, memName=$memName, latitude=$latitude, longitude=$longitude, weather=$weather, weatherDesc=$weatherDesc, currentTemp=$currentTemp, country=$country, isGps=$isGps, time=$time, hourlyWeatherList=$hourlyWeatherList, id=$id, weatherMain=$weatherMain, weatherDescription=$weatherDescription)"
}
