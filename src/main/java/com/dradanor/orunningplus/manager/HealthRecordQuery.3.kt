package com.dradanor.orunningplus.manager

import com.jieli.component.utils.a_2
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.bean.CityEntity
import com.dradanor.orunningplus.bean.CityListOutputBean
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.d
import app.dispatch3.ContextHolder
import app.dispatch3.DateRangeUtils
import app.database.RealmDatabase
import helpers.AppHelpers
import locale.LocaleUtils
import sorting.SortOrder
import weather.WeatherCodes
import java.util.Calendar
import java.util.Date

object HealthRecordQuery {

    fun getStepsOfDay(date: Date, isHistory: Boolean): List<StepModel> {
        val mac = a_2.h()
        val query = RealmDatabase.db.query(
            StepModel::class,
            "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3",
            mac,
            isHistory,
            DateRangeUtils.dayStart(date),
            DateRangeUtils.dayEnd(date)
        )
        return AppHelpers.findSorted(query, SortOrder.ASCENDING)
    }

    fun getStepsOfMonth(year: Int, month: Int): List<StepModel> {
        val mac = a_2.h()
        val calendar = Calendar.getInstance()
        // month is 1-based (1 = January), while Calendar months are 0-based, so 3 becomes Calendar
        // month 2.
        calendar.set(year, month - 1, 1, 0, 0)
        // The array order must follow the $0..$3 placeholders, and 4 equals its length; only live
        // records (isHistory false) are taken.
        return d.j(
            arrayOf<Any?>(
                mac,
                DateRangeUtils.rangeStart(calendar.time),
                DateRangeUtils.rangeEnd(calendar.time),
                false
            ),
            4,
            RealmDatabase.db,
            StepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3"
        )
    }

    fun getLiveStepsOfDay(date: Date): List<StepModel> {
        val mac = a_2.h()
        // isHistory is the second value here, matching its $1 position in the query string.
        return d.j(
            arrayOf<Any?>(
                mac,
                false,
                DateRangeUtils.rangeStart(date),
                DateRangeUtils.rangeEnd(date)
            ),
            4,
            RealmDatabase.db,
            StepModel::class,
            "mac == $0 AND isHistory == $1 AND time >= $2 AND time <= $3"
        )
    }

    /**
     * 获取日期所在周范围内的步数记录
     * @param date 用于计算所在周的日期
     * @return 包含日期范围内所有步数记录的列表
     */
    fun getStepsOfWeekRange(date: Date): List<StepModel> {
        // A "time_format_week" value of 0 starts the week on Sunday, 1 (the default) on Monday,
        // and any other value on Saturday.
        val mac = a_2.h()

        // 获取开始日期
        val startDate = if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 0
        ) DateUtils.getSundayWeekStart(date) else if (SharedPrefsUtils.getInt(
                "time_format_week", 1
            ) == 1
        ) DateUtils.getMondayWeekStart(date) else DateUtils.getSaturdayWeekStart(date)

        // 使用 createCalendar 计算结束日期
        val endCalendar = ChildTaskUtils.createCalendar(startDate, Calendar.DAY_OF_MONTH, 6, 11, 23)
        // Together with the hour set by createCalendar, these fields make the week's end fall on
        // the last second of a minute; both bounds are divided by 1000 below to match times stored
        // in seconds.
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)

        GeoLogUtils.logDebug("开始日期：$startDate")
        ChildTaskUtils.logWithDate("结束日期：", endCalendar.time)

        return d.j(
            arrayOf<Any?>(
                mac,
                startDate.time / 1000,
                endCalendar.time.time / 1000,
                false
            ),
            4,
            RealmDatabase.db,
            StepModel::class,
            "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3"
        )
    }

    fun getSleepRecords(date: Date, section: Boolean): ArrayList<SleepModel> {
        val deviceId = d.e()
        val mac = a_2.h()
        val year = DateUtils.getYear(date)
        val month = DateUtils.getMonth(date)
        val day = DateUtils.getDayOfMonth(date)
        val list = ArrayList<SleepModel>()
        val calendar = Calendar.getInstance()
        // Each device uses its own night window; the lower bound is exclusive (time > start), so a
        // record exactly at the start is left out.
        val results: List<SleepModel> = when (deviceId) {
            "DEVICE_YC" -> {
                // Window runs from the previous day's 20:00 to this day's 20:00.
                calendar.set(
                    year,
                    month - 1,
                    DateUtils.getDayOfMonth(DateUtils.getPreviousDay(date)),
                    20,
                    0
                )
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 20, 0, 0)
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    SortOrder.ASCENDING
                )
            }

            "DEVICE_ZH" -> {
                // Window runs from this day's 20:00 to the next day's 12:00.
                calendar.set(year, month - 1, day, 20, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(
                    year,
                    month - 1,
                    DateUtils.getDayOfMonth(DateUtils.getNextDay(date)),
                    12,
                    0,
                    0
                )
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    SortOrder.ASCENDING
                )
            }

            "DEVICE_VEEPOO" -> {
                // Calendar is lenient by default, so day - 1 = 0 rolls back to the previous
                // month's last day; for 1 March the window starts on the last day of February at
                // 20:00.
                calendar.set(year, month - 1, day - 1, 20, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 20, 59)
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    SortOrder.ASCENDING
                )
            }

            "DEVICE_MRD" -> {
                val previousDay: Int = DateUtils.getDayOfMonth(DateUtils.getPreviousDay(date))
                calendar.set(year, month - 1, previousDay, 20, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 20, 0, 0)
                val endTime: Long = calendar.time.time / 1000
                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    SortOrder.ASCENDING
                )
            }

            else -> {
                // Window covers only this day's 20:00 to 23:59:59.
                calendar.set(year, month - 1, day, 20, 0, 0)
                val startTime: Long = calendar.time.time / 1000
                calendar.set(year, month - 1, day, 23, 59, 59)
                val endTime: Long = calendar.time.time / 1000

                AppHelpers.findSorted(
                    RealmDatabase.db.query(
                        SleepModel::class,
                        "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                        mac,
                        startTime,
                        endTime,
                    ),
                    SortOrder.ASCENDING
                )
            }
        }
        list.addAll(results)

        // Every device except DEVICE_VEEPOO also gets the same day's 00:00 to 18:59:59 records,
        // appended after the night window, so each part is sorted on its own rather than the whole
        // list.
        if (deviceId != "DEVICE_VEEPOO") {
            calendar.set(year, month - 1, day, 0, 0)
            val startTime = calendar.time.time / 1000
            calendar.set(year, month - 1, day, 18, 59, 59)
            val endTime = calendar.time.time / 1000

            val results = AppHelpers.findSorted(
                RealmDatabase.db.query(
                    SleepModel::class,
                    "mac == $0 AND time > $1 AND time <= $2 AND subsection == true",
                    mac,
                    startTime,
                    endTime,
                ),
                SortOrder.ASCENDING
            )
            list.addAll(results)
        }

        // 仅特定设备类型且开启分段时进行分段分析
        if (deviceId == "DEVICE_OPLAYER" && section) {
            // 将睡眠数据转换为分段列表
            val segments = list.mapIndexed { index, _ ->
                if (index != 0 && (list[index].timestamp - list[index - 1].timestamp) > 5400 && list[index - 1].sleepState == 0) {
                    // 相邻数据段时间差超过1.5小时且前一段状态为0，则拆分为一个新的数据段
                    SleepSegment(list[index], true)
                } else {
                    // 否则不拆分
                    SleepSegment(list[index], false)
                }
            }.toList()
            GeoLogUtils.logDebug("segmentssegments22=$segments")

            // 找出声明为false且叠加时间最长的数据段
            val longestFalseSegment = mutableListOf<SleepSegment>()
            var maxDuration = 0
            val currentSegmentList = mutableListOf<SleepSegment>()

            // 计算每个数据段的持续时间之和
            fun calculateDuration(segmentList: List<SleepSegment>): Int {
                return segmentList.sumOf { it.sleepMode.duration }
            }

            // A record flagged as a split is not added to either run, so each later run starts
            // after it; a run replaces the best only with a strictly larger summed duration, so
            // the earlier run wins ties and all-zero runs give an empty result.
            for (segment in segments) {
                if (segment.sublevel) {
                    // 检查 currentSegmentList 叠加的时长是否大于 maxDuration
                    val currentDuration = calculateDuration(currentSegmentList)
                    if (currentDuration > maxDuration) {
                        longestFalseSegment.clear()
                        longestFalseSegment.addAll(currentSegmentList)
                        maxDuration = currentDuration
                    }
                    currentSegmentList.clear() // 清空 currentSegmentList
                } else {
                    currentSegmentList.add(segment) // 将 segment 添加到 currentSegmentList 中
                }
            }

            // 检查最后一部分 currentSegmentList 的叠加时长是否最大
            if (calculateDuration(currentSegmentList) > maxDuration) {
                longestFalseSegment.clear()
                longestFalseSegment.addAll(currentSegmentList)
            }

            GeoLogUtils.logDebug("longestFalseSegment=$longestFalseSegment")

            // 将 List<SleepSegment> 转换为 List<SleepModel>
            list.clear()
            list.addAll(longestFalseSegment.map { it.sleepMode })
        }

        // 检查列表中最后一个元素的 sleepState 是否为 0 且时长超过 90
        if (list.lastOrNull()?.sleepState == 0 && (list.lastOrNull()?.duration ?: 0) > 90) {
            // 满足条件则删除最后一个元素
            if (list.isNotEmpty()) {
                list.removeAt(list.size - 1)
            }
        }

        return list
    }

    fun toLocalWeatherModels(cityEntity: CityEntity): ArrayList<LocalWeatherModel> {
        GeoLogUtils.logDebug("saveCityEntity: cityEntity = $cityEntity")
        val list = ArrayList<LocalWeatherModel>()
        // cityEntity.list must be non-null and non-empty, and only its first entry is used; main,
        // sys, coord and weather must also be non-null or the !! throws.
        val bean: CityEntity.ListBean = cityEntity.list!![0]
        val main: CityEntity.ListBean.MainBean? = bean.main
        val weather: List<CityEntity.ListBean.WeatherBean>? = bean.weather
        var name = bean.name
        val language = LocaleUtils.getLocale(ContextHolder.context).language
        // A "us" language is read as "en", so the locale key becomes e.g. "en_US".
        val local = if (language == "us") "en" else language
        val locale = "${local}_${
            LocaleUtils.getLocale(ContextHolder.context)
                .country
        }"
        // Only Korean locales rename the city, using a case-insensitive match on the English name;
        // without a match the original name stays.
        if (locale == "ko_KR") {
            val bufferedReader =
                ShareUtils.readAssetText("citylistoutput.json")
            val list1 = ShareUtils.jsonToList(bufferedReader).toMutableList()
            val list2: CityListOutputBean? = list1.filter {
                it.name.equals(name, ignoreCase = true)
            }.firstOrNull()
            if (list2 != null) {
                name = list2.nameKo
            }
        }
        val localWeatherModel = LocalWeatherModel().apply {
            temp = main!!.temp
            tempMax = main.temp_max
            tempMin = main.temp_min
            cityName = name
            country = bean.sys!!.country.toString()
            cityId = bean.id
            latitude = bean.coord!!.lat
            longitude = bean.coord!!.lon
            date = DateUtils.formatDateWithPattern("yyyy-MM-dd", Date(bean.dt)).toString()
            // An empty weather list leaves weatherType, weatherMain and weatherDescription unset.
            if (!weather!!.isEmpty()) {
                val intWeather: Int = weather[0].id
                // Known codes collapse to types 0 to 3; any other code is stored as its raw id.
                val type = when {
                    WeatherCodes.CLEAR.contains(intWeather) -> 0
                    WeatherCodes.CLOUDY.contains(intWeather) -> 1
                    WeatherCodes.RAIN.contains(intWeather) -> 2
                    WeatherCodes.SNOW.contains(intWeather) -> 3
                    else -> intWeather
                }
                weatherType = type
                weatherMain = weather[0].main.toString()
                weatherDescription = weather[0].description.toString()
            }
        }
        // The returned list always holds exactly one model.
        list.add(localWeatherModel)
        return list
    }

    fun getTempModels(mac: String, start: Date, end: Date): List<TempModel> {
        // Only DEVICE_OPLAYER limits results to history records; other devices match any isHistory
        // value. Newest records come first.
        return if (AppHelpers.isCurrentDevice("DEVICE_OPLAYER")) {
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    TempModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                    mac,
                    start.time / 1000,
                    a_2.e(1000L, end),
                    true
                ),
                SortOrder.DESCENDING
            )
        } else {
            AppHelpers.findSorted(
                RealmDatabase.db.query(
                    TempModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    mac,
                    start.time / 1000,
                    a_2.e(1000L, end),
                ),
                SortOrder.DESCENDING
            )
        }
    }

    fun getAiAnalyticsModel(mac: String, date: Date, lastResults: Boolean): AiAnalyticsModel? {
        var analyticsModel: AiAnalyticsModel? = null
        // The newest record for the day and current language whose content is not an empty string
        // wins; return@end leaves the run block and stops the loop.
        if (lastResults) {
            run end@{
                RealmDatabase.db.query(
                    AiAnalyticsModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2 AND lang == $3",
                    mac,
                    DateRangeUtils.dayStart(date),
                    DateRangeUtils.dayEnd(date),
                    DateUtils.getCurrentLang()
                ).g(SortOrder.DESCENDING).b().forEach {
                    if (it.content != "") {
                        analyticsModel = it
                        return@end
                    }
                }
            }
        } else {
            // Takes the newest record for the day regardless of content; null when none exists.
            analyticsModel = RealmDatabase.db.query(
                AiAnalyticsModel::class,
                "mac == $0 AND time >= $1 AND time <= $2 AND lang == $3",
                mac,
                DateRangeUtils.dayStart(date),
                DateRangeUtils.dayEnd(date),
                DateUtils.getCurrentLang()
            ).g(SortOrder.DESCENDING).b().firstOrNull()
        }
        return analyticsModel
    }
}
