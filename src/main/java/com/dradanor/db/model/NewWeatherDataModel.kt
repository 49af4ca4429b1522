/*
 * Defines a Realm-stored weather record for one city, holding its location, display flags, current
 * and extreme temperatures, future weather as a JSON string and a list of hourly entries.
 */
package com.dradanor.db.model

import androidx.annotation.Keep
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.ObjectId

/**
 * Keep stops code shrinking from removing or renaming this class or its fields.
 */
@Keep
open class NewWeatherDataModel : RealmObject {

    // 天气组件
    @PrimaryKey
    var _id: ObjectId = ObjectId()
    /**
     * This is separate from the primary key _id, which gets a fresh ObjectId for each new
     * instance; id starts at -1.
     */
    var id: Int = -1
    var cityId = 0
    var cityName: String = ""//城市名字
    var isCurrentSendWeather = false//是否发送当前的天气信息给设备
    var isGps = false //是否是gps定位 ,默认不是
    var isFuture = false //是否预测未来
    var showGpsWeather = false
    var time = 0L //更新时间
    var latitude = 0.0//城市经纬度-纬度
    var longitude = 0.0//城市经纬度-经度
    var weatherCode: Int = 0//	天气状况代码
    var currTemp: Double = 0.0//当前气温
    var maxTemp: Double = 0.0//最高气温
    var minTemp: Double = 0.0//最低气温
    var futureWeatherJson:String = ""
    /**
     * The list starts empty and holds HourlyWeatherModel entries.
     */
    var hourlyWeatherList: RealmList<HourlyWeatherModel> = realmListOf()


    /**
     * Every field is printed, including the whole hourly list, so the output grows with the number
     * of hourly entries.
     */
    override fun toString(): String {
        return "NewWeatherDataModel(_id=$_id, id=$id, cityId=$cityId, cityName='$cityName', isCurrentSendWeather=$isCurrentSendWeather, isGps=$isGps, isFuture=$isFuture, showGpsWeather=$showGpsWeather, time=$time, latitude=$latitude, longitude=$longitude, weatherCode=$weatherCode, currTemp=$currTemp, maxTemp=$maxTemp, minTemp=$minTemp, futureWeatherJson='$futureWeatherJson', hourlyWeatherList=$hourlyWeatherList)"
    }
}
