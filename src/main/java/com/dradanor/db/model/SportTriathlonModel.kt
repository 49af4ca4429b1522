/*
 * Stores one triathlon as a Realm object, with race totals and heart rate followed by the swim,
 * bike, run and transition figures. Leg and transition times are Long fields. Their Int *Duration
 * properties convert with toInt() on read and toLong() on write, so either name changes the same
 * stored value. The Float *Of functions give Java callers decimal readings.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SportTriathlonModel : RealmObject {
    // The legs' *Duration names and bikeDistance (the details screen's, the device writer's) read and write the stored
    // *Time fields and cycleDistance (the sync's, the screens'): one figure each.

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var strDate: String = ""
    var startTime: Long = 0
    /**
     * transitionTime is stored on its own and is not linked to firstTransitionTime or
     * secondTransitionTime, so a write to one leaves the others unchanged.
     */
    var transitionTime: Long = 0
    var cycleTime: Long = 0
    var runTime: Long = 0
    var sportId: Int = 0
    /**
     * Nothing in this class sums the legs into totalDuration, totalDistance or totalCalories; each
     * total is set directly and can differ from its legs.
     */
    var totalDuration: Int = 0
    var sportIndex: Int = 0
    var endTime: Long = 0
    var totalDistance: Int = 0
    var totalCalories: Int = 0
    var avgHeartRate: Int = 0
    var maxHeartRate: Int = 0
    /**
     * Reads truncate rather than clamp: a swimTime of 3_000_000_000 reads back as -1_294_967_296,
     * while values within Int range round-trip unchanged.
     */
    var swimDuration: Int get() = swimTime.toInt(); set(value) { swimTime = value.toLong() }
    var swimDistance: Int = 0
    var swimCalories: Int = 0
    var swimStrokes: Int = 0
    var swimPace: Int = 0
    /**
     * Setting bikeDuration = 3600 stores cycleTime = 3600L, and the next read of either name gives
     * 3600.
     */
    var bikeDuration: Int get() = cycleTime.toInt(); set(value) { cycleTime = value.toLong() }
    var bikeDistance: Int get() = cycleDistance; set(value) { cycleDistance = value }
    var bikeCalories: Int = 0
    var bikeSpeed: Int = 0
    var bikeCadence: Int = 0
    var runDuration: Int get() = runTime.toInt(); set(value) { runTime = value.toLong() }
    var runDistance: Int = 0
    var runCalories: Int = 0
    var runPace: Int = 0
    var runSteps: Int = 0
    var runCadence: Int = 0
    var firstTransitionDuration: Int get() = firstTransitionTime.toInt(); set(value) { firstTransitionTime = value.toLong() }
    var secondTransitionDuration: Int get() = secondTransitionTime.toInt(); set(value) { secondTransitionTime = value.toLong() }
    var minHeartRate: Int = 0
    var avgPace: Int = 0
    var avgSpeed: Int = 0
    var swimStyle: Int = 0
    var poolLength: Int = 0
    var trainingLoad: Int = 0
    var index: Int = 0
    var cycleDistance: Int = 0
    var calories: Int = 0
    var swimTime: Long = 0
    var firstTransitionTime: Long = 0
    var secondTransitionTime: Long = 0

    /** The legs' extra distances (beyond the counted distance) the leg screen shows. */
    var cycleExtra: Float = 0f
    var runExtra: Float = 0f
    var swimExtra: Float = 0f

    // Java-style reads as the triathlon leg screen makes them (metres, as decimals).
    @JvmName("cycleDistanceOf") fun getCycleDistance(): Float = cycleDistance.toFloat()
    /**
     * runDistanceOf widens the stored Int metres to Float, so 4200 reads as 4200.0; the JVM name
     * is needed because the runDistance property already compiles to getRunDistance().
     */
    @JvmName("runDistanceOf") fun getRunDistance(): Float = runDistance.toFloat()
    @JvmName("cycleExtraOf") fun getCycleExtra(): Float = cycleExtra
    @JvmName("runExtraOf") fun getRunExtra(): Float = runExtra
    @JvmName("swimExtraOf") fun getSwimExtra(): Float = swimExtra

    /**
     * Aliases print beside the fields they wrap, so each leg time shows twice (swimDuration and
     * swimTime); cycleExtra, runExtra and swimExtra are not printed.
     */
    override fun toString(): String =
        "SportTriathlonModel(_id=$_id, mac=$mac, strDate=$strDate, startTime=$startTime, transitionTime=$transitionTime, cycleTime=$cycleTime, runTime=$runTime, sportId=$sportId, totalDuration=$totalDuration, sportIndex=$sportIndex, endTime=$endTime, totalDistance=$totalDistance, totalCalories=$totalCalories, avgHeartRate=$avgHeartRate, maxHeartRate=$maxHeartRate, swimDuration=$swimDuration, swimDistance=$swimDistance, swimCalories=$swimCalories, swimStrokes=$swimStrokes, swimPace=$swimPace, bikeDuration=$bikeDuration, bikeDistance=$bikeDistance, bikeCalories=$bikeCalories, bikeSpeed=$bikeSpeed, bikeCadence=$bikeCadence, runDuration=$runDuration, runDistance=$runDistance, runCalories=$runCalories, runPace=$runPace, runSteps=$runSteps, runCadence=$runCadence, firstTransitionDuration=$firstTransitionDuration, secondTransitionDuration=$secondTransitionDuration, minHeartRate=$minHeartRate, avgPace=$avgPace, avgSpeed=$avgSpeed, swimStyle=$swimStyle, poolLength=$poolLength, trainingLoad=$trainingLoad, index=$index, cycleDistance=$cycleDistance, calories=$calories, swimTime=$swimTime, firstTransitionTime=$firstTransitionTime, secondTransitionTime=$secondTransitionTime)"
}
