/*
 * Writes a future-weather JSON string into the stored weather record inside a Realm write
 * transaction. Because it is a (MutableRealm) -> Unit? function object, an instance can be passed
 * to a write block as its lambda. Mode 0 either updates the live copy of the given model or, when
 * no record is stored yet or the model is not valid, inserts a fresh copy of its fields. Any other
 * mode only patches the JSON on the live copy.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.utils.logDebug
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isValid

class FutureWeatherSaver(
    val model: NewWeatherDataModel,
    val futureJson: String,
    val mode: Int
) : (MutableRealm) -> Unit? {
    override fun invoke(realm: MutableRealm): Unit? {
        when (mode) {
            0 -> {
                //未来天气
                val writeRealm = realm
                // This checks only whether any weather record is stored at all, not whether that
                // record matches the given model.
                val localModel = writeRealm.query(NewWeatherDataModel::class, "TRUEPREDICATE").first().find()
                if (localModel != null && model.isValid()) {
                    //更新未来天气
                    val wm = writeRealm.findLatest(model)
                    wm?.also {
                        it.isCurrentSendWeather = true
                        it.futureWeatherJson = futureJson
                        // A GPS record with id -1 is saved with id 0 instead; the insert branch
                        // below applies the same rule.
                        if (it.isGps && it.id == -1) it.id = 0
                    }
                } else {
                    //保存未来天气
                    val nwd = NewWeatherDataModel()
                    nwd._id = model._id
                    nwd.isCurrentSendWeather = true
                    nwd.futureWeatherJson = futureJson
                    nwd.id = model.id
                    nwd.cityId = model.cityId
                    nwd.cityName = model.cityName
                    nwd.isGps = model.isGps
                    if (nwd.isGps && nwd.id == -1) nwd.id = 0
                    nwd.isFuture = model.isFuture
                    nwd.showGpsWeather = model.showGpsWeather
                    nwd.time = model.time
                    nwd.latitude = model.latitude
                    nwd.longitude = model.longitude
                    nwd.weatherCode = model.weatherCode
                    nwd.currTemp = model.currTemp
                    nwd.maxTemp = model.maxTemp
                    nwd.minTemp = model.minTemp
                    // With UpdatePolicy.ALL, an existing object with the same primary key is
                    // overwritten rather than rejected.
                    writeRealm.copyToRealm(nwd, UpdatePolicy.ALL)
                }
                logDebug("未来天气请求成功= -》$model")
                logDebug("未来天气请求成功= -》$localModel")
                return Unit
            }
            else -> {
                // Only the future weather JSON of the stored model is updated
                val wm = realm.findLatest(model)
                // Returns Unit when the stored object was found and updated, and null when
                // findLatest finds nothing.
                return wm?.let { it.futureWeatherJson = futureJson }
            }
        }
    }
}
