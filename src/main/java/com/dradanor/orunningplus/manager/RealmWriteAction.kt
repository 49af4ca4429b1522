/*
 * Realm write block in which the loosely typed payload, context, text and index fields mean
 * different things in each branch. Action 0 copies a triathlon record into a new
 * SportTriathlonModel that is tied to a SportModel's sportId. Action 1 updates an existing
 * reminder from an editor. Any other action makes one weather entry the entry flagged as currently
 * sent. The casts on payload and context throw ClassCastException if the caller passes types that
 * don't match the chosen action.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportTriathlonModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.isManaged
import app.reminder.ReminderPeriodEditor
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Realm write block; [action] selects which of the writes runs.
 */
class RealmWriteAction(
    val payload: Any?,
    val context: Any?,
    val text: String?,
    val index: Int,
    val action: Int
) : (MutableRealm) -> Any? {

    /**
     * Sets up action 1. payload holds the reminder reference, context the editor, text the MAC
     * (po), and index the reminder slot (save).
     */
    constructor(
        target: Ref.ObjectRef<RemindModel?>,
        po: String?,
        data: ReminderPeriodEditor,
        save: Int
    ) : this(
        payload = target,
        context = data,
        text = po,
        index = save,
        action = 1
    )

    override fun invoke(scope: MutableRealm): Any? {
        return when (action) {
            0 -> {
                // payload must be a uh.y_2 and context a SportModel. text is stored as mac, or an
                // empty string when null, and index is stored as sportIndex.
                val record = payload as uh.y_2
                GeoLogUtils.logDebug("保存新运动铁人三项：$record")
                val model = SportTriathlonModel().apply {
                    sportId = (context as SportModel).sportId
                    mac = text ?: ""
                    totalDuration = record.c
                    sportIndex = index
                    startTime = record.a
                    endTime = record.b
                    totalDistance = record.d
                    totalCalories = record.e
                    avgHeartRate = record.f
                    maxHeartRate = record.g
                    swimDuration = record.h
                    swimDistance = record.j
                    swimCalories = record.k
                    swimStrokes = record.l
                    swimPace = record.m
                    bikeDuration = record.n
                    bikeDistance = record.o
                    bikeCalories = record.p
                    bikeSpeed = record.q
                    bikeCadence = record.r
                    runDuration = record.s
                    runDistance = record.t
                    runCalories = record.u
                    runPace = record.v
                    runSteps = record.w
                    runCadence = record.x
                    firstTransitionDuration = record.y
                    secondTransitionDuration = record.z
                    minHeartRate = record.A
                    avgPace = record.B
                    avgSpeed = record.C
                    swimStyle = record.E
                    poolLength = record.F
                    trainingLoad = record.D
                }
                // copyToRealm returns the managed copy, so action 0 returns the stored model.
                scope.copyToRealm(model)
            }
            1 -> {
                val editor = context as ReminderPeriodEditor
                val targetRef = payload as Ref.ObjectRef<RemindModel?>
                val old = targetRef.element
                // findLatest maps the caller's object into this transaction. old!! throws if the
                // reference is empty. A null result means the object is no longer live, and the
                // block then returns null instead of Unit.
                val result = scope.findLatest(old!!)
                if (result != null) {
                    result.apply {
                        bleMac = text
                        isValid = true
                        // Without a config, the reminder is stored closed, and remindInterval
                        // below falls back to 30 minutes.
                        isOpen = editor.config?.isOpen ?: false
                        weekRepeat = editor.repeatDays
                        startHour = editor.getStartHour(index)
                        startMinute = editor.getStartMinute(index)
                        endHour = editor.getEndHour(index)
                        endMinute = editor.getEndMinute(index)
                        remindInterval = editor.config?.period ?: 30
                        mode = editor.mode
                        // type is overwritten only for the listed indexes. Index 5, for example,
                        // still uses slot 5 for its times but keeps the stored type.
                        when (index) {
                            0, 1, 2, 3, 6, 8, 11, 12, 13, 14, 15, 16 -> type = index
                        }
                    }
                    Unit
                } else {
                    null
                }
            }
            else -> {
                // Before the new entry is marked, the flag is cleared on the first stored entry
                // that has it.
                val dbOld = ChildTaskUtils.findFirst(
                    scope,
                    NewWeatherDataModel::class,
                    "isCurrentSendWeather == $0",
                    arrayOf<Any?>(true)
                ) as NewWeatherDataModel?
                val oldPo = if (dbOld != null) scope.findLatest(dbOld) else null
                oldPo?.isCurrentSendWeather = false

                val weatherObj = payload as NewWeatherDataModel
                // A managed payload is updated in place through findLatest. An unmanaged one is
                // copied field by field into a new model, which replaces the previously flagged
                // entry.
                if (weatherObj.isManaged()) {
                    val po = scope.findLatest(weatherObj)
                    po?.apply {
                        isCurrentSendWeather = true
                        futureWeatherJson = text ?: ""
                        if (weatherObj.isGps && weatherObj.id == -1) {
                            // A GPS entry with id -1 receives index + 1, so index 0 gives id 1.
                            id = index + 1
                        }
                    }
                } else {
                    val newPo = NewWeatherDataModel().apply {
                        if (weatherObj.isGps && weatherObj.id == -1) {
                            id = index + 1
                        } else {
                            id = weatherObj.id
                        }
                        cityId = weatherObj.cityId
                        cityName = weatherObj.cityName
                        isCurrentSendWeather = true
                        isGps = weatherObj.isGps
                        isFuture = weatherObj.isFuture
                        showGpsWeather = weatherObj.showGpsWeather
                        time = weatherObj.time
                        latitude = weatherObj.latitude
                        longitude = weatherObj.longitude
                        weatherCode = weatherObj.weatherCode
                        currTemp = weatherObj.currTemp
                        maxTemp = weatherObj.maxTemp
                        minTemp = weatherObj.minTemp
                        futureWeatherJson = text ?: ""
                        hourlyWeatherList = weatherObj.hourlyWeatherList
                    }
                    // dbOld is deleted only on the unmanaged path. On the managed path it stays in
                    // the database with its flag cleared.
                    if (dbOld != null) scope.delete(dbOld)
                    scope.copyToRealm(newPo)
                }

                // An unmanaged caller's object is updated too, but a GPS entry with id -1 gets 0
                // here, not the index + 1 stored in the database.
                if (!weatherObj.isManaged()) {
                    weatherObj.isCurrentSendWeather = true
                    weatherObj.futureWeatherJson = text ?: ""
                    if (weatherObj.isGps && weatherObj.id == -1) {
                        weatherObj.id = 0
                    }
                }
                // context must be a list with at least one slot. Slot 0 receives the caller's
                // object, not the database copy, and this is how the block hands its result back.
                val list = context as ArrayList<Any?>
                list[0] = weatherObj
                Unit
            }
        }
    }
}
