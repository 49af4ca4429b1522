/*
 * Persists one forecast hour in Realm as a timestamp and temperature, with a readable string form.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * One hour of a weather forecast.
 */
open class HourlyWeatherModel : RealmObject {
    /**
     * Defaults supply the no-argument constructor Realm requires.
     */
    var time: Long = 0L

    var temperature: Double = 0.0

    override fun toString(): String = "HourlyWeatherModel(time=$time, temperature=$temperature)"
}
