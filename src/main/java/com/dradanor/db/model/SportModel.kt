package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SportModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var time: Long = 0
    var mac: String = ""
    var id: Int = 0
    /** Marked when the record is picked for a Drive sync (IdQueryAction kind 1). */
    var selected: Boolean = false
    /** The sport type is one stored value, [model] (the queries' name), read and written under its other names too. */
    var sportModel: Int
        get() = model
        set(value) { model = value }
    var strDate: String = ""
    /** sportTime (seconds) under the name the watch sync stores it by. */
    var duration: Long
        get() = sportTime
        set(value) { sportTime = value }
    var calorie: Float
        get() = calories
        set(value) { calories = value }
    var alt: Int = 0
    var step: Int = 0
    // The average and highest heart rate under the names the watch sync (heartRate, hrMax) and the phone
    // workout (avgHR, maxHR) store them by.
    var heartRate: Int
        get() = avgHeartRate
        set(value) { avgHeartRate = value }
    var hrMax: Int
        get() = maxHeartRate
        set(value) { maxHeartRate = value }
    var hrMin: Int = 0
    var model: Int = 0
    var preSleepStateString: String = ""
    var sportTime: Long = 0
    var calories: Float = 0f
    var distance: Float = 0f
    var type: Int
        get() = model
        set(value) { model = value }
    var date: Int = 0
    var maxHR: Int
        get() = maxHeartRate
        set(value) { maxHeartRate = value }
    var minHR: Int = 0
    var avgHR: Int
        get() = avgHeartRate
        set(value) { avgHeartRate = value }
    var fatigue: Int = 0
    var recoveryTime: Int = 0
    var trainingEffect: Int = 0
    var minPace: Int = 0
    var maxPace: Int = 0
    var avgSpeed: Int = 0
    var data_heart: String = ""
    var data_sport: String = ""
    var dataSource: Int = 0
    var isGps: Boolean = false
    var requestStatus: Int = 0
    var sportId: Int = 0
    var sportType: Int
        get() = model
        set(value) { model = value }
    var maxHr: Int = 0
    var minHr: Int = 0
    var avgHr: Int = 0
    var maxStepFrequency: Int = 0
    var minStepFrequency: Int = 0
    var avgStepFrequency: Int = 0
    var fastestPace: Int = 0
    var slowestPace: Int = 0
    var avgPace: Int = 0
    var hrData: String = ""
    var paceData: String = ""
    var speedData: String = ""
    var fromDevice: Boolean = false
    var deviceType: Int = 0
    /** The record's id, under the name its readers (details, GPS and step lists) use. */
    var index: Int
        get() = id
        set(value) { id = value }
    var avgHeartRate: Int = 0
    var aerobicMinutes: Int = 0
    /** The id the record's GPS points are stored under (GpsModel.gpsIndex). */
    var gpsIndex: Int
        get() = id
        set(value) { id = value }
    var maxHeartRate: Int = 0
    var avgStride: Int = 0
    var limitMinutes: Int = 0
    var anaerobicMinutes: Int = 0
    var steps: Int
        get() = step
        set(value) { step = value }
    var maxStepFreq: Int = 0
    var maxCadence: Int = 0
    var fatBurningMinutes: Int = 0
    var warmUpMinutes: Int = 0
    var vo2maxMinutes: Int = 0
    var fatBurnMinutes: Int = 0
    var avgStepFreq: Int = 0
    var trainingLoad: Int = 0
    var avgCadence: Int = 0
    var distanceOneLap: Int = 0
    var altitudeAdd: Int = 0
    var altitudeLose: Int = 0
    var minHeartRate: Int = 0
    var avgOxygen: Int = 0
    var minOxygen: Int = 0
    var vo2Max: Int = 0
    var averageHrv: Int = 0
    var cadence: Int = 0
    var bestPace: Int = 0
    var pauseDuration: Int = 0
    var vo2MaxLevel: Int = 0
    var pauseTime: Int = 0
    var totalTime: Int = 0
    /** The record's time (epoch seconds, [time]) under the name the history lists read it by. */
    var startTime: Long
        get() = time
        set(value) { time = value }
    var maxSpeed: Float = 0f
    var timestamp: Long = 0
    var createTime: Long = 0
    var isStepFrequencyCalculated: Boolean = false
    var isStepHidden: Boolean = false
    var isStravaUploaded: Boolean = false

    // The values the sport save (HealthRecordChecker.saveSportData) stores under these names.
    var stepFlag: Int = 0
    var alt2: Int = 0
    var sport: Int = 0
    var swim: Int? = null
    var str: String? = null
    var iconId: Int = 0
    var dataFrm: Int = 0
    var dataTo: Int = 0
    var vdHigh: Int = 0
    var vdLow: Int = 0
    var vtHigh: Int = 0
    var vtLow: Int = 0
    var homeVdHigh: Int = 0
    var homeVdLow: Int = 0
    var homeVtHigh: Int = 0
    var cadenceMax2: Int = 0
    var sfMax: Int = 0
    var srAvg: Int = 0
    var slAvg: Int = 0
    var slMax: Int = 0
    var srMax: Int = 0
    var iconId2: Int = 0
    var maxGear: Int = 0
    var maxStrength: Int = 0
    var ra: Int = 0
    var timeIndex: Int = 0

    // The pace and speed fields under the names the sport pace chart reads them by.
    val speedValue: Int get() = avgSpeed
    val speedBound: Float get() = maxSpeed
    val paceValue: Int get() = bestPace
    val paceBound: Int get() = avgPace
    val maxPaceRaw: Int get() = maxPace

    // Java-style reads as the triathlon leg screen makes them; its five heart-rate zones (highest
    // first) are the fields the sport detail screen reads for the same zones.
    @JvmName("sportTypeOf") fun getSportType(): Int = sportType
    @JvmName("avgPaceOf") fun getAvgPace(): Int = avgPace
    @JvmName("maxPaceOf") fun getMaxPace(): Int = maxPace
    @JvmName("avgSpeedOf") fun getAvgSpeed(): Int = avgSpeed
    @JvmName("maxSpeedOf") fun getMaxSpeed(): Float = maxSpeed
    @JvmName("distanceOf") fun getDistance() = distance
    @JvmName("durationOf") fun getDuration(): Long = duration
    @JvmName("startTimeOf") fun getStartTime(): Long = startTime
    @JvmName("stepsOf") fun getSteps(): Int = steps
    @JvmName("caloriesOf") fun getCalories() = calories
    @JvmName("avgHeartRateOf") fun getAvgHeartRate(): Int = avgHeartRate
    @JvmName("maxHeartRateOf") fun getMaxHeartRate(): Int = maxHeartRate
    @JvmName("lapDistanceOf") fun getLapDistance(): Int = distanceOneLap
    @JvmName("ascentOf") fun getAscent(): Int = altitudeAdd
    @JvmName("descentOf") fun getDescent(): Int = altitudeLose
    @JvmName("maximumMinutesOf") fun getMaximumMinutes(): Int = limitMinutes
    @JvmName("extremeMinutesOf") fun getExtremeMinutes(): Int = anaerobicMinutes
    @JvmName("advancedMinutesOf") fun getAdvancedMinutes(): Int = vo2maxMinutes
    @JvmName("aerobicMinutesOf") fun getAerobicMinutes(): Int = fatBurnMinutes
    @JvmName("fatBurnMinutesOf") fun getFatBurnMinutes(): Int = aerobicMinutes

    override fun toString(): String =
        "SportModel(_id=$_id, time=$time, mac=$mac, id=$id, sportModel=$sportModel, strDate=$strDate, duration=$duration, calorie=$calorie, alt=$alt, step=$step, heartRate=$heartRate, hrMax=$hrMax, hrMin=$hrMin, model=$model, preSleepStateString=$preSleepStateString, sportTime=$sportTime, calories=$calories, distance=$distance, type=$type, date=$date, maxHR=$maxHR, minHR=$minHR, avgHR=$avgHR, fatigue=$fatigue, recoveryTime=$recoveryTime, trainingEffect=$trainingEffect, minPace=$minPace, maxPace=$maxPace, avgSpeed=$avgSpeed, data_heart=$data_heart, data_sport=$data_sport, dataSource=$dataSource, isGps=$isGps, requestStatus=$requestStatus, sportId=$sportId, sportType=$sportType, maxHr=$maxHr, minHr=$minHr, avgHr=$avgHr, maxStepFrequency=$maxStepFrequency, minStepFrequency=$minStepFrequency, avgStepFrequency=$avgStepFrequency, fastestPace=$fastestPace, slowestPace=$slowestPace, avgPace=$avgPace, hrData=$hrData, paceData=$paceData, speedData=$speedData, fromDevice=$fromDevice, deviceType=$deviceType, index=$index, avgHeartRate=$avgHeartRate, aerobicMinutes=$aerobicMinutes, gpsIndex=$gpsIndex, maxHeartRate=$maxHeartRate, avgStride=$avgStride, limitMinutes=$limitMinutes, anaerobicMinutes=$anaerobicMinutes, steps=$steps, maxStepFreq=$maxStepFreq, maxCadence=$maxCadence, fatBurningMinutes=$fatBurningMinutes, warmUpMinutes=$warmUpMinutes, vo2maxMinutes=$vo2maxMinutes, fatBurnMinutes=$fatBurnMinutes, avgStepFreq=$avgStepFreq, trainingLoad=$trainingLoad, avgCadence=$avgCadence, distanceOneLap=$distanceOneLap, altitudeAdd=$altitudeAdd, altitudeLose=$altitudeLose, minHeartRate=$minHeartRate, avgOxygen=$avgOxygen, minOxygen=$minOxygen, vo2Max=$vo2Max, averageHrv=$averageHrv, cadence=$cadence, bestPace=$bestPace, pauseDuration=$pauseDuration, vo2MaxLevel=$vo2MaxLevel, pauseTime=$pauseTime, totalTime=$totalTime, startTime=$startTime, maxSpeed=$maxSpeed, timestamp=$timestamp, createTime=$createTime, isStepFrequencyCalculated=$isStepFrequencyCalculated, isStepHidden=$isStepHidden, isStravaUploaded=$isStravaUploaded)"
}
