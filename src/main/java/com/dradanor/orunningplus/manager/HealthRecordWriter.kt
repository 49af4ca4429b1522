/*
 * Saves a temperature or blood-glucose reading as a Realm row inside a write transaction, first
 * checking for a duplicate. mode picks the case: 0 is history temperature, 1 is history glucose, 2
 * is current temperature, and any other value is current glucose. A new row is followed by an
 * EventBus post, so listeners refresh only when something was actually written. Temperature is
 * deduplicated over a day range, while glucose is deduplicated by an exact match on value and
 * second.
 */
package com.dradanor.orunningplus.manager

import io.realm.kotlin.MutableRealm
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.dispatch3.DateRangeUtils
import event.EventMessage
import kotlin.jvm.internal.Ref
import realmutil.resolveErrorType
import java.io.Serializable
import java.util.Date

class HealthRecordWriter(val mac: String, val value: Float, val time: Serializable, val source: Int, val mode: Int) : (MutableRealm) -> Unit {

    /**
     * Date-first argument order; the Date is kept as the Serializable time, which modes 0 to 2
     * cast back to Date.
     */
    constructor(mac: String, time: Date, value: Float, source: Int, mode: Int) : this(
        mac,
        value,
        time as Serializable,
        source,
        mode
    ) {
    }

    /**
     * time must be a Date for modes 0 to 2 and a Ref.ObjectRef holding a Date for any other mode;
     * any other type throws ClassCastException at the cast.
     */
    override fun invoke(scope: MutableRealm) {
        when (mode) {
            0 -> {
                // Any history temperature already stored for this mac within the day range blocks
                // the insert, whatever its value, so this path adds at most one history reading
                // per day.
                val tempListData = ComponentUtilsAliases.p(scope, TempModel::class, "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3", *arrayOf(mac, true, DateRangeUtils.startOfDay(time as Date), DateRangeUtils.endOfDay(time))).filterIsInstance<TempModel>()
                // Readings of zero or below are dropped, with nothing written and no event posted.
                if (value > 0) {
                    if (tempListData.isNotEmpty()) {
                        GeoLogUtils.logDebug("體溫重複數據")
                    } else {
                        val tempModel = TempModel()
                        tempModel.mac = mac
                        tempModel.time = time.time / 1000
                        tempModel.tempValue = value
                        tempModel.week = source
                        tempModel.isHistory = true
                        scope.resolveErrorType(tempModel)
                        GeoLogUtils.logDebug("saveCurrTemp  temp  $value")
                        app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_TEMP" })
                    }
                }
            }

            1 -> {
                // A duplicate must match mac, value and time in seconds exactly, so two readings
                // one second apart are both stored. There is no positive-value check here.
                val bloodGlucoseDataList = ComponentUtilsAliases.p(scope, BloodGlucoseModel::class, "mac == $0 AND bloodGlucose == $1 AND time == $2 AND isHistory == true", *arrayOf(mac, value, (time as Date).time / 1000))
                if (bloodGlucoseDataList.isNotEmpty()) {
                    GeoLogUtils.logDebug("血糖重复数据")
                } else {
                    val bloodGlucoseModel =  BloodGlucoseModel()
                    bloodGlucoseModel.mac = mac
                    bloodGlucoseModel.time = time.time / 1000
                    bloodGlucoseModel.isHistory = true
                    bloodGlucoseModel.bloodGlucose = value
                    bloodGlucoseModel.week = source
                    scope.resolveErrorType(bloodGlucoseModel)
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "update_type_bloodglucose" })
                }
            }

            2 -> {
                val tempListData = ComponentUtilsAliases.p(scope, TempModel::class, "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3", *arrayOf(mac, false, DateRangeUtils.startOfDay(time as Date), DateRangeUtils.endOfDay(time))).filterIsInstance<TempModel>()
                if (value > 0) {
                    // Only the first match is compared. With a stored 36.5, a new 36.5 is skipped,
                    // while 36.8 overwrites that row in place and keeps its original time.
                    if (tempListData.isNotEmpty() && tempListData.first().tempValue == value) {
                        GeoLogUtils.logDebug("當前體溫重複數據")
                    } else {
                        if (tempListData.isEmpty()) {
                            //新建一条记录
                            val tempModel = TempModel()
                            tempModel.mac = mac
                            tempModel.time = time.time / 1000
                            tempModel.tempValue = value
                            tempModel.week = source
                            tempModel.isHistory = false
                            scope.resolveErrorType(tempModel)
                        } else {
                            // Changing a managed object inside the write transaction persists the
                            // change; time and week keep their old values.
                            tempListData.first().tempValue = value
                        }
                        GeoLogUtils.logDebug("saveCurrTemp  temp  $value")
                        app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_TEMP" })
                    }
                }
            }


            else -> {
                // the date arrives wrapped in a captured reference
                val dateRef = time as Ref.ObjectRef<*>
                // Unlike mode 1, this query does not filter on isHistory, so a history row with
                // the same mac, value and second also suppresses this current reading.
                val bloodGlucoseDataList = ComponentUtilsAliases.p(scope, BloodGlucoseModel::class, "mac == $0 AND bloodGlucose == $1 AND time == $2", *arrayOf(mac, value, (dateRef.element as Date).time / 1000))
                if (bloodGlucoseDataList.isNotEmpty()) {
                    GeoLogUtils.logDebug("血糖重复数据")
                } else {
                    val mDBBloodGlucoseModel =  BloodGlucoseModel()
                    mDBBloodGlucoseModel.mac = mac
                    mDBBloodGlucoseModel.time = (dateRef.element as Date).time  / 1000
                    mDBBloodGlucoseModel.isHistory = false
                    mDBBloodGlucoseModel.bloodGlucose =  value
                    mDBBloodGlucoseModel.week = source
                    scope.resolveErrorType(mDBBloodGlucoseModel)
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "update_type_bloodglucose" })
                }
            }
        }
    }
}
