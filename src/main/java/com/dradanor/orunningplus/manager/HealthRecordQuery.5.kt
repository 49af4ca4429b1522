package com.dradanor.orunningplus.manager

import com.jieli.component.utils.a_2
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.WeightModel
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.toDateNumber
import com.dradanor.orunningplus.utils.weekStartDefault
import com.dradanor.orunningplus.utils.weekStartFormatOne
import com.dradanor.orunningplus.utils.weekStartFormatZero
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateUtils
import device.DeviceManager
import event.EventMessage
import sort.SortOrder
import java.util.Calendar
import java.util.Date

object HealthRecordQuery {

    /**
     * 按周起始设置查询指定日期所在区间的睡眠数据
     *
     * @param selectTime 选择的日期
     * @return 睡眠数据列表
     */
    fun querySleepByDate(selectTime: Date): MutableList<SleepModel> {
        val settingsManager = AppConstants2.instance
        val type = com.veepoo.protocol.d.e()
        val mac = a_2.h()
        val startDate = when {
            // A setting of 0 selects weekStartFormatZero. A setting of 1, or no stored value
            // because the default is 1, selects weekStartFormatOne. Any other value falls back to
            // weekStartDefault.
            SharedPrefsUtils.getInt("time_format_week", 1) == 0 -> selectTime.weekStartFormatZero()
            SharedPrefsUtils.getInt("time_format_week", 1) == 1 -> selectTime.weekStartFormatOne()
            else -> selectTime.weekStartDefault()
        }
        // Minute and second are forced to 59, so the inclusive upper bound reaches the last second
        // of that minute.
        val endDate =
            ChildTaskUtils.createCalendar(startDate, 5, 6, 11, 23).apply {
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }.time
        GeoLogUtils.logDebug("开始日期：$startDate")
        GeoLogUtils.logDebug("结束日期：$endDate")
        val sleepData = if (type == "DEVICE_VEEPOO") {
            // Stored times are compared in whole seconds, so milliseconds are divided by 1000 (for
            // example 1700000000123 ms becomes 1700000000). The lower bound is strict and the
            // upper bound inclusive, so a record stamped exactly at the start second is left out.
            // This branch also requires subsection == false.
            val cAndN = listOf(startDate.time / 1000, endDate.time / 1000, mac, false)
            // The 4 passed beside the array equals its number of values and the placeholders
            // $0..$3; the other branch passes 3 for its three values. Keep them in step when
            // editing the filter.
            com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 4, RealmDatabase.db,
                SleepModel::class,
                "time > $0 AND time <= $1 AND mac == $2 AND subsection == $3"
            )
        } else {
            val cAndN = listOf(startDate.time / 1000, endDate.time / 1000, mac)
            com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                SleepModel::class,
                "time > $0 AND time <= $1 AND mac == $2"
            )
        }
        return sleepData
    }

    /**
     * 根据日期、周类型（天）查询血氧数据
     * @param date 日期
     * @return 血氧数据
     */
    fun queryBloodOxygenByDate(date: Date): MutableList<BOModel> {
        val settingsManager = AppConstants2.instance
        val curDevice = AccountManager.getSettingsManager().getDeviceInfo()
        // OPLAYER devices count only rows with isHistory true. Other devices get every row in the
        // day, and both day bounds are inclusive.
        if (curDevice.deviceType == "DEVICE_OPLAYER") {
            val cAndN = listOf(
                curDevice.mac, DateUtils.getDayBeginTime(date),
                DateUtils.getDayEndTime(date)
            )
            return com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2" +
                        " AND isHistory == true"
            )
        } else {
            val cAndN = listOf(
                curDevice.mac, DateUtils.getDayBeginTime(date),
                DateUtils.getDayEndTime(date)
            )
            return com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }
    }


    /**
     * 根据mac和起止时间查询血氧数据
     * @param mac 设备mac
     * @param start 开始时间
     * @param end 结束时间
     * @return 血氧数据
     */
    fun queryBloodOxygenByWeek(mac: String, start: Date, end: Date): MutableList<BOModel> {
        val settingsManager = AppConstants2.instance
        // The isHistory filter here depends on DeviceManager.isCurrentUserId rather than the
        // stored device type. The start is given in seconds, and results come back newest first.
        if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER")) {
            val cAndN = listOf(
                mac, start.time / 1000,
                a_2.e(1000L, end), true
            )
            return DeviceManager.findSorted(
                RealmDatabase.db.I(
                    BOModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2" +
                            " AND isHistory == $3",
                    *cAndN.toTypedArray()
                ),
                SortOrder.DESCENDING
            )
        } else {
            val cAndN = listOf(
                mac, start.time / 1000,
                a_2.e(1000L, end)
            )
            return DeviceManager.findSorted(
                RealmDatabase.db.I(
                    BOModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    *cAndN.toTypedArray()
                ),
                SortOrder.DESCENDING
            )
        }
    }

    /**
     * 根据当前时间和mac查询对应时间之前的血氧数据，默认查询300个
     * @param initTime 当前时间
     * @return 最新血氧数据
     */
    fun queryBloodOxygenBefore(initTime: Long, mac: String): MutableList<BOModel> {
        val settingsManager = AppConstants2.instance
        if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER")) {
            // Returns at most the 300 newest rows strictly before initTime, so a row stamped
            // exactly at initTime is excluded. initTime is compared as given, so it must use the
            // same unit as the stored time.
            val cAndN = listOf(mac, initTime, true)
            return RealmDatabase.db
                .I(
                    BOModel::class,
                    "mac == $0 AND time < $1" +
                            " AND isHistory == $2", *cAndN.toTypedArray()
                )
                .g(SortOrder.DESCENDING)
                .c(300)
                .b().toMutableList()
        } else {
            val cAndN = listOf(mac, initTime)
            return RealmDatabase.db
                .I(BOModel::class, "mac == $0 AND time < $1", *cAndN.toTypedArray())
                .g(SortOrder.DESCENDING)
                .c(300)
                .b().toMutableList()
        }
    }

    /**
     * 查询血氧数据，按周起始设置所在区间
     *
     * @param date 日期
     * @return 区间内血氧数据
     */
    fun queryBloodOxygenOfDay(date: Date): MutableList<BOModel> {
        val settingsManager = AppConstants2.instance
        val curDevice = AccountManager.getSettingsManager().getDeviceInfo()
        // Uses the same week-start rule and end-of-range rule as querySleepByDate, with inclusive
        // bounds in seconds.
        val startDate = when {
            SharedPrefsUtils.getInt("time_format_week", 1) == 0 -> date.weekStartFormatZero()
            SharedPrefsUtils.getInt("time_format_week", 1) == 1 -> date.weekStartFormatOne()
            else -> date.weekStartDefault()
        }
        val endDate = ChildTaskUtils.createCalendar(startDate, 5, 6, 11, 23).apply {
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.time
        GeoLogUtils.logDebug("开始日期：$startDate")
        GeoLogUtils.logDebug("结束日期：$endDate")

        // Only OPLAYER devices restrict the range to history rows.
        return if (curDevice.deviceType == "DEVICE_OPLAYER") {
            val cAndN = listOf(curDevice.mac, startDate.time / 1000, endDate.time / 1000)
            com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2" +
                        " AND isHistory == true"
            )
        } else {
            val cAndN = listOf(curDevice.mac, startDate.time / 1000, endDate.time / 1000)
            com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BOModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }
    }

    /**
     * 查询体重数据，按照一天
     *
     * @param date 日期
     * @return 当天体重数据
     */
    fun queryWeightOfDay(date: Date): MutableList<WeightModel> {
        // No mac filter is applied, so weights from every device in the range are returned. Both
        // bounds are inclusive, so a record stamped exactly at the next day's start also matches
        // the next day's query.
        val cAndN = listOf(DateUtils.getDayStart(date), DateUtils.getDayStartNext(date))
        val weightData = DeviceManager.findSorted(
            RealmDatabase.db.I(
                WeightModel::class,
                "time >= $0 AND time <= $1", *cAndN.toTypedArray()
            ),
            SortOrder.DESCENDING
        )
        return weightData
    }

    /**
     * 查询体重数据，按照一周
     *
     * @param date 日期
     * @return 当周体重数据
     */
    fun queryWeightOfWeek(date: Date): MutableList<WeightModel> {
        // Same rule as the daily query, but over the week returned by DateUtils.getWeekStart and
        // getWeekStartNext.
        val cAndN = listOf(DateUtils.getWeekStart(date), DateUtils.getWeekStartNext(date))
        val weightData = DeviceManager.findSorted(
            RealmDatabase.db.I(
                WeightModel::class,
                "time >= $0 AND time <= $1", *cAndN.toTypedArray()
            ),
            SortOrder.DESCENDING
        )
        return weightData
    }

    /**
     * 根据日期查询身体成分数据
     * @param date 日期
     * @return 身体成分数据
     */
    fun queryBodyCompositionByDate(date: Date): MutableList<BodyCompositionModel> {
        val settingsManager = AppConstants2.instance
        val curUserID = a_2.h()
        // Rows are matched on mac using the value from a_2.h(), with the same inclusive day bounds
        // as the weight queries.
        val cAndN = listOf(
            curUserID, DateUtils.getDayStart(date),
            DateUtils.getDayStartNext(date)
        )
        return DeviceManager.findSorted(
            RealmDatabase.db.I(
                BodyCompositionModel::class,
                "mac == $0 AND time >= $1 AND time <= $2", *cAndN.toTypedArray()
            ),
            SortOrder.DESCENDING
        )
    }

    /**
     * sportId index，通用Gps
     */
    fun saveGpsPoint(
        sportId: Int, latitude: Double?, longitude: Double?, bpm: Int?, alt: Int?,
        speed: Int?, step: Int?, time: Date?
    ) {
        // Only the exact pair 0.0/0.0 is rejected, and it is logged without writing anything. A
        // null latitude or longitude is not equal to 0.0, so such a point is still written.
        if (latitude == 0.0 && longitude == 0.0) {
            GeoLogUtils.logDebug("保存通用GPS异常 " + "index " + sportId + "  lat " + latitude + "   lon " + longitude)
            return
        } else {
            GeoLogUtils.logDebug("保存通用GPS " + "index " + sportId + "  lat " + latitude + "   lon " + longitude + "  " + step)
        }
        RealmDatabase.db.K(
            GpsModelWriter(
                sportId = sportId,
                latitude = latitude,
                longitude = longitude,
                bpm = bpm,
                alt = alt,
                speed = speed,
                step = step,
                time = time
            )
        )
    }

    /**
     * 根据日期查询血压数据
     * @param date 日期
     * @return 血压数据
     */
    fun queryBloodPressureByDate(date: Date): MutableList<BPModel> {
        val settingsManager = AppConstants2.instance
        val curDevice = AccountManager.getSettingsManager().getDeviceInfo()
        // OPLAYER devices count only rows with isHistory true. Others get every row between the
        // inclusive day bounds.
        if (curDevice.deviceType == "DEVICE_OPLAYER") {
            val cAndN = listOf(
                curDevice.mac, DateUtils.getDayBeginTime(date),
                DateUtils.getDayEndTime(date)
            )
            return com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BPModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == true"
            )
        } else {
            val cAndN = listOf(
                curDevice.mac, DateUtils.getDayBeginTime(date),
                DateUtils.getDayEndTime(date)
            )
            return com.veepoo.protocol.d.j(
                cAndN.toTypedArray(), 3, RealmDatabase.db,
                BPModel::class,
                "mac == $0 AND time >= $1 AND time <= $2"
            )
        }
    }

    /**
     * 存储间隔记录，仅保存大于0的值
     * @param value 记录值
     */
    fun saveIntervalRecord(value: Int) {
        val settingsManager = AppConstants2.instance
        val mac = a_2.h()
        // Zero and negative values are dropped without logging. Only positive values are written,
        // with action 3.
        if (value > 0) {
            RealmDatabase.db.K(
                HealthWriteAction(
                    targetKey = mac,
                    value = value,
                    action = 3
                )
            )
        }
    }


    /**
     * 根据当前时间和mac查询对应时间之前的血压数据，默认查询300个
     * @param initTime 当前时间
     * @return 最新血压数据
     */
    fun queryBloodPressureBefore(initTime: Long, mac: String): MutableList<BPModel> {
        val settingsManager = AppConstants2.instance
        if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER")) {
            // Returns at most 300 rows, newest first. The isHistory filter applies only when
            // isCurrentUserId matches OPLAYER.
            val cAndN = listOf(mac, initTime, true)
            return RealmDatabase.db
                .I(
                    BPModel::class,
                    "mac == $0 AND time < $1" +
                            " AND isHistory == $2", *cAndN.toTypedArray()
                )
                .g(SortOrder.DESCENDING)
                .c(300)
                .b()
                .toMutableList()
        } else {
            val cAndN = listOf(mac, initTime)
            return RealmDatabase.db
                .I(BPModel::class, "mac == $0 AND time < $1", *cAndN.toTypedArray())
                .g(SortOrder.DESCENDING)
                .c(300)
                .b()
                .toMutableList()
        }
    }


    /**
     * 保存当前血压，与已有记录重复时不保存
     */
    fun saveBloodPressure(hightBp: Int, lowBp: Int) {
        val settingsManager = AppConstants2.instance
        val curUserID = a_2.h()
        val bpList = DeviceManager.findSorted(
            RealmDatabase.db.I(BPModel::class, "mac == $0", curUserID),
            SortOrder.DESCENDING
        )
        // Both values must be positive. A zero or negative value on either side drops the reading
        // silently.
        if (hightBp > 0 && lowBp > 0) {
            // A reading whose sbp and dbp both equal those of bpList.last() is logged and not
            // stored. An empty list always stores.
            if (!bpList.isEmpty() && bpList.last().sbp == hightBp && bpList.last().dbp == lowBp) {
                GeoLogUtils.logDebug("當前血压力無效數據")
            } else {
                val date = Date()
                // This flag tells the shared writer which kind of record it holds: 1 for blood
                // pressure and 0 for emotion/breath.
                val weekType = 1 //1 血压
                val cDate = date.toDateNumber()
                RealmDatabase.db.K(
                    BreathBpRecordWriter(
                        curUserID,
                        date,
                        hightBp,
                        lowBp,
                        cDate,
                        weekType
                    )
                )
                GeoLogUtils.logDebug("saveCurrBP  hightBp  $hightBp  lowBp $lowBp")
                // The event is posted only after the write, so listeners that reload will see the
                // new row.
                l30.d.b().f(EventMessage().apply { type = "UPDATE_TYPE_BP" })
            }
        }
    }


    /**
     * 根据日期查询情绪呼吸数据
     * @param date 日期
     * @return 情绪呼吸数据
     * 如果是OPLAYER设备且正在同步历史，只查询历史数据，避免和动态数据混在一起
     */
    fun queryEmoBreathByDate(
        mac: String,
        date: Date,
        isSyncHis: Boolean
    ): MutableList<EmoBreathModel> {
        val settingsManager = AppConstants2.instance
        // History-only rows are returned only when the device is OPLAYER and isSyncHis is true.
        // Otherwise history and live rows come back together.
        return if (DeviceManager.isCurrentUserId("DEVICE_OPLAYER") && isSyncHis) {
            val cAndN = listOf(
                mac, DateUtils.getDayStart(date),
                DateUtils.getDayStartNext(date), true
            )
            DeviceManager.findSorted(
                RealmDatabase.db.I(
                    EmoBreathModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                    *cAndN.toTypedArray()
                ),
                SortOrder.DESCENDING
            )
        } else {
            val cAndN = listOf(mac, DateUtils.getDayStart(date), DateUtils.getDayStartNext(date))
            DeviceManager.findSorted(
                RealmDatabase.db.I(
                    EmoBreathModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    *cAndN.toTypedArray()
                ),
                SortOrder.DESCENDING
            )
        }
    }


    /**
     * 保存当前情绪和呼吸，与已有记录重复时不保存
     */
    fun saveEmoBreath(emo: Int, breath: Int) {
        val settingsManager = AppConstants2.instance
        val curUserID = a_2.h()
        val breathList = DeviceManager.findSorted(
            RealmDatabase.db.I(EmoBreathModel::class, "mac == $0", curUserID),
            SortOrder.DESCENDING
        )
        // The check is OR, unlike blood pressure, so one positive value is enough. The other value
        // is stored as given, even if it is 0 or negative.
        if (emo > 0 || breath > 0) {
            if (!breathList.isEmpty() && breathList.last().emo == emo && breathList.last()
                    .breath == breath
            ) {
                GeoLogUtils.logDebug("當前情绪呼吸無效數據")
            } else {
                val date = Date()
                val weekType = 0 //0 情绪呼吸
                val cDate = date.toDateNumber()
                RealmDatabase.db.K(
                    BreathBpRecordWriter(
                        curUserID,
                        date,
                        emo,
                        breath,
                        cDate,
                        weekType
                    )
                )
                GeoLogUtils.logDebug("saveCurrEB  emo  $emo  breath $breath")
                l30.d.b().f(EventMessage().apply { type = "update_type_emo_breath" })
            }
        }
    }

    /**
     * 根据表盘ID查询表盘
     * @param zdDialId 表盘ID
     * @return 查询到的表盘
     */
    fun queryDialById(zdDialId: Long): ZdDialModel? {
        // Returns null when no dial has this dialId, which is why the cast is nullable.
        val zdial = a_2.g(
            arrayOf<Any>(zdDialId), 1, RealmDatabase.db,
            ZdDialModel::class, "dialId == $0"
        ) as ZdDialModel?
        return zdial
    }

    /**
     * 根据表盘ID查询表盘元素
     * @param dialId 表盘id
     * @return 查询到的表盘元素
     */
    fun queryDialElementsByDialId(dialId: Long): MutableList<ZdDialElementModel> {
        val cAndN = listOf(dialId)
        // Returns every element whose dialId matches. The 1 passed beside the array matches its
        // single value.
        val dialElements = com.veepoo.protocol.d.j(
            cAndN.toTypedArray(), 1, RealmDatabase.db,
            ZdDialElementModel::class,
            "dialId == $0"
        )
        return dialElements
    }

}
