/*
 * Realm-stored GPS track point with position, height, distance, pace and time gap, plus read-only
 * aliases that return the same stored fields under other names.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class GpsModel : RealmObject {

    /**
     * The default gives each new instance its own key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var gpsIndex: Int = 0
    var time: Long = 0
    var lon: Double = 0.0
    var lat: Double = 0.0
    val latitude: Double get() = lat
    val longitude: Double get() = lon
    var height: Int = 0
    var distance: Int = 0
    var pace: Int = 0
    var timeDifference: Int = 0

    /** timeDifference (seconds since the previous point) and the position under the names the sport screens read. */
    val duration: Int get() = timeDifference
    val timeInterval: Int get() = timeDifference
    /**
     * JvmName avoids a JVM signature clash with the getters generated for latitude, longitude and
     * pace.
     */
    @JvmName("latitudeOf") fun getLatitude(): Double = lat
    @JvmName("longitudeOf") fun getLongitude(): Double = lon
    @JvmName("paceOf") fun getPace(): Int = pace

}
