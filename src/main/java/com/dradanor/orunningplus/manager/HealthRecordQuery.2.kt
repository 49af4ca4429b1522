package com.dradanor.orunningplus.manager

import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.jieli.component.utils.a_2
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import app.reminder.ViewHelper
import pw.SortOrder
import java.util.Calendar
import java.util.Date

object HealthRecordQuery {

    @JvmStatic
    fun saveDrinkReminder(drink: HashMap<String, Any>) {
        GeoLogUtils.logDebug("保存喝水提醒 $drink")
        // Each cast throws if its key is missing or holds another type; nothing is written in that
        // case.
        val enable = drink["enable"] as Boolean
        val startHour = drink["startHour"] as Int
        val startMin = drink["startMin"] as Int
        val endHour = drink["endHour"] as Int
        val endMin = drink["endMin"] as Int
        val rep = drink["repeat"] as String?
        val drinkInterVal = drink["interval"] as Int
        // The 7th day flag is moved to the front of the week string
        val repstart = rep!!.substring(6, 7)
        // A 7-character repeat string is required, otherwise substring throws; "abcdefg" becomes
        // "gabcdef".
        val repend = rep.substring(0, 6)
        val repeat = repstart + repend
        val mac = a_2.h()
        RealmDatabase.db.K(
            RemindWriter3(
                accountKey = mac,
                startHour = startHour,
                startMin = startMin,
                endHour = endHour,
                endMin = endMin,
                drinkInterVal = drinkInterVal,
                weekRemind = repeat,
                enable = enable
            )
        )
    }

    @JvmStatic
    fun getPaiModels( mac: String, date: Date, today: Boolean) : List<PAIModel> =
        if (ViewHelper.isDeviceType("DEVICE_OPLAYER") && today){
            ViewHelper.findSorted(
                RealmDatabase.db.I(
                    PAIModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                    mac, DateRangeUtils.startOfDay(date),
                    DateRangeUtils.endOfDay(date), true
                ),
                SortOrder.DESCENDING
            )
        }else {
            ViewHelper.findSorted(
                RealmDatabase.db.I(
                    PAIModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    mac, DateRangeUtils.startOfDay(date),
                    DateRangeUtils.endOfDay(date)
                ),
                SortOrder.DESCENDING
            )
        }


    @JvmStatic
    fun saveGestureSettings(gestureMap: HashMap<String, Any>) {
        // A missing or non-Boolean entry throws before either preference is saved.
        val raise = gestureMap["raise"] as Boolean
        val wrist = gestureMap["wrist"] as Boolean
        SharedPrefsUtils.putValue(raise, "IS_RAISE")
        SharedPrefsUtils.putValue(wrist, "IS_WRIST")
        GeoLogUtils.logDebug("--writeGesture raise $raise ")
        ChildTaskUtils.appendAndLog(StringBuilder("--writeGesture wrist ").append(wrist), " ")
    }

    @JvmStatic
    fun getPaiHistory( macAddress: String, starTime: Date, endTime: Date): List<PAIModel> =
        if (ViewHelper.isDeviceType("DEVICE_OPLAYER")) {
            // The start bound is Date milliseconds divided by 1000, truncating, so 1500 ms becomes
            // 1.
            ViewHelper.findSorted(
                RealmDatabase.db.I(
                    PAIModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true",
                    macAddress, starTime.time / 1000, a_2.e(1000, endTime)
                ),
                SortOrder.ASCENDING
            )
        } else {
            // 定义查询条件
            val query = "mac == $0 AND time >= $1 AND time <= $2"
            // 执行查询
            ViewHelper.findSorted(
                RealmDatabase.db.I(
                    PAIModel::class,
                    query,
                    macAddress,
                    starTime.time / 1000,
                    a_2.e(1000, endTime)
                ),
                SortOrder.ASCENDING
            )
        }

    @JvmStatic
    fun saveHeartRateCheck( result: HashMap<String, Any?>) {
        GeoLogUtils.logDebug("保存心率自定检测 $result")
        val mac = a_2.h()
        // The map goes to DbWriteAction unchanged; no keys are read or checked here.
        RealmDatabase.db.K( DbWriteAction(5, mac, result))
    }

    @JvmStatic
    fun getPressureModels( macAddress: String, date: Date) : List<PressureModel> =
        RealmDatabase.db.I(
            PressureModel::class,
            "mac == $0 AND time >= $1 AND time <= $2", macAddress, DateRangeUtils.startOfDay(date),
            DateRangeUtils.endOfDay(date)
        ).g(SortOrder.DESCENDING).b().distinctBy { it.time }.toList()

    @JvmStatic
    fun saveSedentaryReminder( sedentary: HashMap<String, Any>) {
        GeoLogUtils.logDebug("保存久坐提醒 $sedentary")
        val enable = sedentary["enable"] as Boolean
        val start = sedentary["start"] as Int
        val end = sedentary["end"] as Int
        val rep = sedentary["repeat"] as String?
        val time = sedentary["time"] as Int
        val threshold = sedentary["threshold"] as Int
        // The 7th day flag is moved to the front of the week string
        val repstart = rep!!.substring(6, 7)
        // Same rotation as the drink reminder: a repeat string shorter than 7 characters throws,
        // and "abcdefg" becomes "gabcdef".
        val repend = rep.substring(0, 6)
        val repeat = repstart + repend
        val mac = a_2.h()
        RealmDatabase.db.K(
            RemindRecordWriter(
                start,
                end,
                time,
                threshold,
                mac,
                repeat, enable
            )
        )
    }

    @JvmStatic
    fun getPressureInRange(macAddress: String, starTime: Date, endTime: Date) : List<PressureModel> =
        ViewHelper.findSorted(
            RealmDatabase.db.I(
                PressureModel::class,
                "mac == $0 AND time >= $1 AND time <= $2",
                macAddress, starTime.time / 1000, a_2.e(1000, endTime)
            ),
            SortOrder.ASCENDING
        )

    @JvmStatic
    fun saveTemperatureReminder( tempRemind: HashMap<String, Any>) {
        GeoLogUtils.logDebug("保存体温提醒 $tempRemind")
        val enable = tempRemind["enable"] as Boolean
        // toString().toInt() accepts both Int and numeric String values; a missing key becomes
        // "null" and throws NumberFormatException.
        val startHour = tempRemind["startHour"].toString().toInt()
        val startMin = tempRemind["startMin"].toString().toInt()
        val endHour = tempRemind["endHour"].toString().toInt()
        val endMin = tempRemind["endMin"].toString().toInt()
        val interval = tempRemind["interval"].toString().toInt()
        val mac = a_2.h()
        RealmDatabase.db.K(
            RemindWriter2(
                accountKey = mac, enable,
                startHour = startHour, startMin = startMin,interval = interval,
                endHour=endHour,endMin=endMin, auto =0
            )
        )
    }

    @JvmStatic
    fun getSportModels() : ArrayList<SportModel> {
        // Records stored with an empty mac are returned along with the current account's records.
        val ac = a_2.h()
        val ls = ChildTaskUtils.queryToList(
            arrayOf<Any>(ac, ""),
            2,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 OR mac == $1"
        )

        // distinctBy keeps only the first record seen for each time value.
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    @JvmStatic
    fun getSportModelsByDate(date: Date): ArrayList<SportModel> {
        val ac = a_2.h()
        val ls = RealmDatabase.db.I(
            SportModel::class,
            "(mac == $0 OR mac == $1) AND time >= $2 AND time <= $3",
            ac,
            "",
            DateRangeUtils.startOfDay(date),
            DateRangeUtils.endOfDay(date)
        ).g(SortOrder.DESCENDING).b().toMutableList()

        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    /**
     * Only model 2 records of the current account for that day are returned, in ascending order.
     */
    @JvmStatic
    fun getSportModelsForDayModelTwo(date: Date): ArrayList<SportModel> {
        val ac = a_2.h()
        // Unlike getSportModelsByDate, records with an empty mac are not included.
        val ls = RealmDatabase.db.I(
            SportModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND model == $3",
            ac,
            DateRangeUtils.startOfDay(date),
            DateRangeUtils.endOfDay(date),
            2
        ).g(SortOrder.ASCENDING).b().toMutableList()
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    @JvmStatic
    fun getSportModelsInRange( from: Date, end: Date): ArrayList<SportModel> {
        // There is no mac filter here, so model 2 records of every account are returned.
        val ls = ChildTaskUtils.queryToList(
            arrayOf<Any>(
                Calendar.getInstance().let {
                    it.time = from
                    it.time.time/1000
                },
                Calendar.getInstance().let {
                    it.time = end
                    it.time.time/1000
                },
                2
            ),
            3,
            RealmDatabase.db,
            SportModel::class,
            "time >= $0 AND time <= $1 AND model == $2"
        )
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    @JvmStatic
    fun getSportModelsBetween( start: Date, to: Date): ArrayList<SportModel> {
        val ac = a_2.h()
        val ls = ChildTaskUtils.queryToList(
            arrayOf<Any>(
                ac,
                Calendar.getInstance().let {
                    it.time = start
                    it.time.time/1000
                },
                Calendar.getInstance().let {
                    it.time = to
                    it.time.time/1000
                }
            ),
            3,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 AND time >= $1 AND time <= $2"
        )
        return ArrayList(ls.distinctBy { it.time }).toCollection(ArrayList())
    }

    @JvmStatic
    fun getMonthlySportModels( year: Int, month: Int): ArrayList<SportModel> {
        val account = a_2.h()
        val calendar = Calendar.getInstance().also {
            // Month is 1-based here and Calendar months are 0-based, so month 3 becomes
            // Calendar.MARCH; seconds and milliseconds keep their current values, and only the
            // month bounds derived from this date are queried.
            it.set(year, month - 1, 1, 0, 0)
        }
        // The result of j is cast unchecked; elements that are not SportModel fail when distinctBy
        // reads time.
        @Suppress("UNCHECKED_CAST")
        val ls = com.veepoo.protocol.d.j(
            arrayOf<Any>(account, DateRangeUtils.startOfMonth(calendar.time), DateRangeUtils.endOfMonth(calendar.time)),
            3,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 AND time >= $1 AND time <= $2"
        ) as Iterable<SportModel>
        return ArrayList(ls.distinctBy { it.time })
    }

    @JvmStatic
    fun getStepModel(start: Date, end: Date): StepModel {
        val account = a_2.h()
        val calendarA = Calendar.getInstance()
        calendarA.time = start
        val calendarB = Calendar.getInstance()
        calendarB.time = end
        val ls = RealmDatabase.db.I(
            StepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2",
            account, calendarA.time.time / 1000, calendarB.time.time / 1000
        ).g(SortOrder.ASCENDING).b().first()
        return ls
    }

    @JvmStatic
    fun getStepModelsInRange( mac: String, start: Date, end: Date) : List<StepModel> =
        ViewHelper.findSorted(
            RealmDatabase.db.I(
                StepModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND isHistory = true ", mac,
                Calendar.getInstance().also { it.time = start }.time.time / 1000,
                Calendar.getInstance().also { it.time = end }.time.time / 1000
            ),
            SortOrder.ASCENDING
        )
}
