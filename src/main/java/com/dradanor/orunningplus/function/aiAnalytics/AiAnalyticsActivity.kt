/*
 * Builds an AI health report screen from the last ten days of stored device data. initView reads
 * capability bits and the device type into the supports* flags, then loads each supported metric
 * into a list field. From that data it fills three views: a grid of today's indicators,
 * today-versus-yesterday tiles and a trend chart. buildChartEntries and setupLineChart turn a type
 * code into one styled series. createRequestBodyList reuses the cached lists to build one JSON
 * object per day, which initView URL-encodes into the URL given to the report button.
 */
package com.dradanor.orunningplus.function.aiAnalytics

import aianalytics.AiAnalyticsClickListener
import aianalytics.AiAnalyticsRunnable
import aianalytics.HealthIndicatorItem
import aianalytics.TodayOverviewItem
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import chart.CustomLineChartRenderer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.just.agentweb.R as AgentWebR
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAiAnalyticsBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.ChartValueFormatter
import com.dradanor.orunningplus.manager.DbQueryManager
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.ResourceUtils
import com.dradanor.orunningplus.utils.SPUtils
import com.dradanor.orunningplus.utils.UiUtils
import com.dradanor.orunningplus.view.CustomProgressDialog

import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateUtils
import helper.CommonHelper

import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * State lives in fields that initView fills once. buildChartEntries and createRequestBodyList then
 * read the same cached lists and flags. The click listeners and runnables are built with this
 * activity, so they reach the same state.
 */
class AiAnalyticsActivity : BaseActivity<ActivityAiAnalyticsBinding>() {
    /**
     * Captured when the activity is constructed. Every day window, the today/yesterday comparison
     * and the stored-report lookup are measured from this instant, so a screen left open past
     * midnight keeps describing the earlier day.
     */
    val currentDate = Date()
    /**
     * Read once at construction. It supplies the step, distance and calorie goals shown in the
     * tiles and used as fallback axis maxima.
     */
    val userInfo: UserInfoModel = CommonHelper.getUserInfo()
    /**
     * Read once at construction. Its mac scopes most database queries, and its deviceType drives
     * the capability overrides in initView.
     */
    val deviceInfo: DeviceInfoModel = DeviceManager.getInstance().getDeviceInfo()
    /**
     * Length of the trend window. The chart, the request body and the date labels cover dayCount
     * days ending on currentDate's day. The cached lists are loaded from dayCount days before
     * currentDate, which is one day wider.
     */
    val dayCount = 10
    /**
     * Holds dayCount month/day labels plus one trailing empty string, 11 slots when dayCount is
     * 10. initView fills every slot before the chart is drawn.
     */
    val dateLabels = arrayOfNulls<String>(dayCount + 1)

    /**
     * titleList and typeList are parallel. initView appends a title and its chart type code
     * together, so titleList[n] names the series drawn for typeList[n]. The first three entries
     * are always steps (0), distance (6) and calories (7).
     */
    val titleList = ArrayList<String>()
    val typeList = ArrayList<Int>()

    /**
     * Today's values for the indicator grid. Items are added only for supported metrics, and blood
     * pressure is skipped when today has no reading, so positions here do not line up with
     * titleList.
     */
    val indicatorList = ArrayList<HealthIndicatorItem?>()

    /**
     * Stored heart-rate flag. Heart rate is listed, loaded and reported when either this or
     * functionSupportsHr is true.
     */
    val deviceSupportsHr = SPUtils.getBoolean("device_support_hr", false)
    /**
     * Set to true on every path through initView, so sleep is always listed, loaded and included
     * in the request body.
     */
    var showSleep = true
    /**
     * Gates the weight series, the weight indicator and the weight_kg field of the request body.
     */
    val supportsWeight = AppUtils.isSupportWeight()

    /**
     * Paired with loadingRunnable. onDestroy removes that runnable from this handler, but only
     * when the progress dialog exists and is still showing.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val loadingRunnable = AiAnalyticsRunnable(this, 1)

    /**
     * 每天的健康数据（JSON）
     */
    var requestBodyList = ArrayList<String>()

    /**
     * 心率记录
     */
    var heartRateList: List<HeartRateModel> = emptyList()

    /**
     * 血氧记录
     */
    var spo2List: List<BOModel> = emptyList()

    /**
     * 体温记录
     */
    var tempList: List<TempModel> = emptyList()

    /**
     * 压力记录
     */
    var pressureList: List<PressureModel> = emptyList()

    /**
     * 呼吸率、情绪记录
     */
    var breathList: List<EmoBreathModel> = emptyList()

    /**
     * HRV记录
     */
    var hrvList: List<HrvModel> = emptyList()

    /**
     * 疲劳记录
     */
    var fatigueList: List<FatigueModel> = emptyList()

    /**
     * PAI记录
     */
    var paiList: List<PAIModel> = emptyList()

    /**
     * Starts as a color resource id. initView replaces it and dateTextColor with parsed color ints
     * only when the theme defines globalTextColor, so what the value means depends on that branch.
     */
    var primaryColor = R.color.colorPrimary
    var dateTextColor = R.color.white_date_text_color
    var reportText = ""

    /**
     * Becomes true in createRequestBodyList when any day in the window has steps or a positive
     * heart-rate average. While it is false, the generate-report button stays hidden.
     */
    var hasReportData = false
    /**
     * Report already stored for this device and currentDate, or null when none exists. initView
     * shows its result, or else its restResult.
     */
    var analyticsModel: AiAnalyticsModel? = null

    /**
     * 睡眠记录
     */
    var sleepList: List<*>? = null

    // 上次生成日报的时间
    var lastReportTime: Long = 0

    /** When the last report was asked for, in seconds. */
    var requestTime: Long = 0

    /**
     * Created in initView with the overview tiles built there.
     */
    var todayOverviewAdapter: TodayOverviewAdapter? = null
    /**
     * First step record for today. Its steps, calories and distance are the headline values of the
     * overview tiles. The comparison percentages are computed from summed day lists instead.
     */
    var todayStepModel: StepModel? = null
    /**
     * lateinit: onDestroy checks isInitialized first, because reading an unset lateinit property
     * throws.
     */
    lateinit var dialog: CustomProgressDialog
    /**
     * Created in initView over indicatorList.
     */
    var healthIndicatorsAdapter: HealthIndicatorsAdapter? = null

    /**
     * Taken from bit 5 of the stored device function value. It is set only when that value is
     * non-zero or deviceSupportsHr is false; otherwise it keeps its false default.
     */
    var functionSupportsHr = false
    /**
     * These capability flags are filled in initView from two stored bitfields and the device type.
     * They decide which series are listed, which lists are loaded and which request-body fields
     * can be non-zero.
     */
    var supportsBodyTemp = false
    var supportsSpo2 = false
    var supportsBp = false
    var supportsPressure = false
    var supportsHrv = false
    var supportsEmotion = false
    var supportsFatigue = false
    var supportsRespiratoryRate = false
    var supportsPai = false

    /**
     * 睡眠时长（分钟）
     */
    var sleepMinutes = 0

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun isBitSet(bit: Int, value: Int): Boolean {
            return (value shr bit and 1) == 1
        }

        @JvmStatic
        fun getFromEnd(input: String): String {
            val combinedText = StringBuilder()
            val gson = Gson()

            // 按行分割输入字符串
            val lines = input.split("\n")

            for (line in lines) {
                // Each line gets its own try, so a malformed line is logged and skipped while
                // later lines still contribute. If the event or data field is missing, the null
                // element makes the following access throw, and the exception lands in the same
                // catch.
                try {
                    // 提取 JSON 部分（去掉 "data: " 前缀）
                    val jsonStr = line.removePrefix("data: ").trim()

                    // 检查 JSON 是否为空
                    if (jsonStr.isBlank()) {
                        LogUtils.d("JSON 解析错误:数据为空")
                        continue
                    }

                    // 解析 JSON
                    val element = JsonParser.parseString(jsonStr)

                    // 检查 JSON 是否为对象
                    if (!element.isJsonObject) {
                        LogUtils.d("JSON 解析错误:不是 JSON 对象 -> $jsonStr")
                        continue
                    }
                    val jsonObject = element.asJsonObject

                    // 检查事件类型
                    if (jsonObject["event"].asString == "text_chunk") {
                        val data = jsonObject.getAsJsonObject("data")
                        // A missing text field contributes nothing, rather than stopping the loop.
                        val text = data["text"]?.asString ?: ""
                        // 使用正则表达式去除 * 和 #
                        val cleanedText = text.replace("[#*]".toRegex(), "")
                        combinedText.append(cleanedText)
                    }
                } catch (e: Exception) {
                    CommonHelper.logError("JSON 解析错误: ", e)
                }
            }

            // 输出拼接结果
            return combinedText.toString()
        }
    }

    /**
     * Returns dayCount points for the given type code, ordered from the oldest day (x = 0) to
     * currDate's day (x = dayCount - 1). Days without records get y = 0. A code with no branch
     * below returns an empty list. Most types reuse the list cached by initView and query only
     * when it is empty.
     */
    fun buildChartEntries(type: Int, currDate: Date): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        // startTime is dayCount days before currDate, one day earlier than the oldest plotted day,
        // so the loaded range covers every day in the loop.
        val startTime = AppUtils.getDateBefore(dayCount, currDate)
        when (type) {
            0 -> {//步数
                // Steps, distance, calories, weight and blood pressure query the database on every
                // call instead of using a cached list.
                val stepList: List<StepModel> = DbQueryManager.getStepList(deviceInfo.mac, startTime, currDate)
                entries.clear()
                // i counts days back from currDate, from 9 down to 0 when dayCount is 10. The x
                // value (dayCount - 1) - i maps i = 9 to x = 0 and i = 0 to x = 9, so points come
                // out oldest first.
                for (i in dayCount - 1 downTo 0) {
                    val everyDayList = ArrayList<StepModel>()
                    val date = AppUtils.getDateBefore(i, currDate)
                    for (model in stepList) {
                        val receiveCal = Calendar.getInstance()
                        // Record times are stored in seconds, hence the * 1000. Calendar.MONTH is
                        // zero-based, hence the + 1 when comparing with DateUtils.getMonth. The
                        // comparison uses the default time zone of Calendar.getInstance().
                        receiveCal.timeInMillis = model.time * 1000
                        if (receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                        ) {
                            everyDayList.add(model)
                        }
                    }
                    // Sums every record of that day, so records of 3000 and 2500 steps plot 5500.
                    // A day with no records sums to 0 and plots 0.
                    var count = 0
                    for (model in everyDayList) {
                        count += model.steps
                    }
                    if (count > 0) {
                        entries.add(
                            Entry(
                                ((dayCount - 1) - i).toFloat(),
                                count.toFloat()
                            )
                        )
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
                LogUtils.d("stepMap== $entries")
            }

            1 -> {//心率
                // initView fills heartRateList when heart rate is supported, so the chart normally
                // reuses that cache. When the window has no heart-rate records, the list stays
                // empty and the query runs again on each call.
                if (heartRateList.isEmpty()) {
                    heartRateList = DbQueryManager.getHeartRateList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = heartRateList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        //判断两个日期是否为同一天
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    // average() of an empty list is NaN. Since NaN > 0 is false, a day without
                    // records plots 0. Readings of 60 and 70 plot 65.
                    val average = everyDayList.map { it.heartRate }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            11 -> {//HRV
                // HRV uses the same calendar-day filter and NaN-to-0 rule as heart rate, over the
                // hrvList cache.
                if (hrvList.isEmpty()) {
                    hrvList = DbQueryManager.getHrvList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = hrvList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.hrv }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            16 -> {//压力
                // Stress averages the pressure field per day over the pressureList cache.
                if (pressureList.isEmpty()) {
                    pressureList = DbQueryManager.getPressureList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = pressureList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.pressure }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            17 -> {//体重
                // Weight unit from settings: 1 converts kilograms to pounds, 2 produces the stone
                // value below, and any other value keeps kilograms.
                val weightUnit = SPUtils.getInt("CURR_UNIT_WEIGHT", 0)
                // This query takes only currDate, not the mac or startTime. The per-day filter
                // below still keeps just the plotted days.
                val weightList: List<WeightModel> = DbQueryManager.getWeightList(currDate)
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = weightList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    // Takes the first record of the day with a positive weight. Other records of
                    // that day are ignored, and which one comes first depends on getWeightList's
                    // ordering.
                    val model = everyDayList.filter { it.weight > 0.0f }.firstOrNull()
                    val weight = model?.weight ?: 0.0f
                    if (weight > 0.0f) {
                        var weightValue: Float
                        // Pound example: 70 kg times 2.2045856 is about 154.32.
                        if (weightUnit == 1) {
                            // 磅
                            weightValue = 2.2045856f * weight
                        } else if (weightUnit == 2) {
                            // 英石
                            val pounds = 2.2046225f * weight
                            val poundsPerStone = 14f
                            // remainder is the pounds left after whole stones. For 70 kg, pounds
                            // is about 154.32, and 14 * 11 = 154 leaves a remainder of about 0.32.
                            // The first branch then computes 0.032 + 11 = 11.032, which it passes
                            // to DecimalFormats.round with pattern 0.0.
                            val remainder = pounds % poundsPerStone
                            // Leftovers of at most 9 lb become one decimal
                            // together with the whole stones. The leftover is never negative here
                            // because weight is positive. Larger leftovers take the branch below.
                            if (!(remainder.toString().toFloat() > 9.0f) && !(remainder.toString().toFloat() < -9.0f)) {
                                weightValue = com.dradanor.orunningplus.utils.DecimalFormats.round(remainder / 10 + (pounds - remainder) / poundsPerStone, "0.0")
                            } else {
                                val stones = remainder / 100 + (pounds - remainder) / poundsPerStone
                                // From 9.5 to under 10.5 lb the value is pinned to "<stones>.10", which parses
                                // to 10.1 in the example because a Float keeps no trailing zero.
                                weightValue = if (remainder >= 9.5f && remainder < 10.5f) {
                                    "${stones.toInt()}.10".toFloat()
                                } else {
                                    com.dradanor.orunningplus.utils.DecimalFormats.round(stones, "0.00")
                                }
                                // Above 13 lb, the value becomes the next whole stone. A remainder
                                // of 13.5 over 11 stones gives stones = 11.135, and its Int part
                                // plus one is 12.
                                if (remainder > 13.0f) {
                                    weightValue = (stones.toInt() + 1).toString().toFloat()
                                }
                            }
                        } else {
                            weightValue = weight
                        }
                        LogUtils.d("weightValue=$weightValue  $weight")
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), weightValue))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            5 -> {//体温
                // Temperature averages keep fractions, so readings of 36.4 and 36.8 plot 36.6.
                if (tempList.isEmpty()) {
                    tempList = DbQueryManager.getTempList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = tempList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.temperature }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            6 -> {//距离
                // Distance and calories sum the day's step records rather than averaging them.
                val stepList: List<StepModel> = DbQueryManager.getStepList(deviceInfo.mac, startTime, currDate)
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = stepList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    // The sum runs in Double and is converted back to Float. An empty day sums to
                    // 0 and plots 0.
                    val total = everyDayList.sumOf { it.distance.toDouble() }.toFloat()
                    if (total > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), total))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            7 -> {//卡路里
                val stepList: List<StepModel> = DbQueryManager.getStepList(deviceInfo.mac, startTime, currDate)
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = stepList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val total = everyDayList.sumOf { it.calories.toDouble() }.toFloat()
                    if (total > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), total))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            8 -> {//血压
                val mac = deviceInfo.mac
                // When isCurrentUserId("DEVICE_OPLAYER") returns true, the query also requires
                // isHistory to be true. Otherwise every reading for the mac in the window is used.
                // Both bounds are in seconds, matching model.time.
                val query = if (app.reminder.isCurrentUserId("DEVICE_OPLAYER")) {
                    RealmDatabase.db.query(
                        BPModel::class,
                        "mac == $0 AND time >= $1 AND time <= $2 AND isHistory == $3",
                        mac, startTime.time / 1000, currDate.time / 1000, true
                    )
                } else {
                    RealmDatabase.db.query(
                        BPModel::class,
                        "mac == $0 AND time >= $1 AND time <= $2",
                        mac, startTime.time / 1000, currDate.time / 1000
                    )
                }
                // The list is sorted newest first. The order has no effect on the per-day average
                // below.
                val bpList: List<BPModel> = helpers.findSorted(query, io.realm.kotlin.query.Sort.DESCENDING)
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = bpList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    // Only systolic values are averaged; dbp is not plotted. Readings of 118 and
                    // 126 plot 122.
                    val average = everyDayList.map { it.sbp }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            9 -> {//血氧
                // SpO2 averages bloodOxygen per day, so readings of 97 and 98 plot 97.5.
                if (spo2List.isEmpty()) {
                    spo2List = DbQueryManager.getBOList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = spo2List.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.bloodOxygen }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            22 -> {//情绪
                // Emotion (22) and respiratory rate (25) both read breathList, so a load made for
                // one also serves the other.
                if (breathList.isEmpty()) {
                    breathList = DbQueryManager.getEmoBreathList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = breathList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.emo }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            23 -> {//疲劳
                // Fatigue averages the fatigue field per day over the fatigueList cache.
                if (fatigueList.isEmpty()) {
                    fatigueList = DbQueryManager.getFatigueList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = fatigueList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = model.time * 1000
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.fatigue }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            24 -> {//PAI
                // initView fills paiList using bounds shifted by getPreviousDay. This query runs
                // only when that cache is empty, and then it uses the unshifted startTime and
                // currDate.
                if (paiList.isEmpty()) {
                    paiList = DbQueryManager.getPAIList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = paiList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = 1000 * model.time
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.pai }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }

            25 -> {//呼吸率
                // Respiratory rate averages breathRate from the same breathList that emotion uses.
                if (breathList.isEmpty()) {
                    breathList = DbQueryManager.getEmoBreathList(deviceInfo.mac, startTime, currDate)
                }
                entries.clear()
                for (i in dayCount - 1 downTo 0) {
                    val date = AppUtils.getDateBefore(i, currDate)
                    val everyDayList = breathList.filter { model ->
                        val receiveCal = Calendar.getInstance()
                        receiveCal.timeInMillis = 1000 * model.time
                        receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                            receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                            receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                    }
                    val average = everyDayList.map { it.breathRate }.average().toFloat()
                    if (average > 0.0f) {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), average))
                    } else {
                        entries.add(Entry(((dayCount - 1) - i).toFloat(), 0f))
                    }
                }
            }
        }
        return entries
    }

    /**
     * Styles lineChart for the given type code and installs list as its only filled cubic line.
     * The left axis range is fixed per type, except for steps, distance, calories and sleep. Their
     * top is the largest positive y in list, or, when there is none, the user's goal or 100 for
     * sleep. model supplies theme colors and may be null.
     */
    fun setupLineChart(lineChart: LineChart, list: ArrayList<Entry>, type: Int, model: DataColorModel?) {
        val xAxis = lineChart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        lineChart.axisRight.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.setNoDataText("")
        lineChart.setDragEnabled(true)
        val animator = lineChart.animator
        val viewPortHandler = lineChart.viewPortHandler
        // The custom renderer is built from this chart's own animator and viewPortHandler.
        lineChart.setRenderer(CustomLineChartRenderer(lineChart, animator, viewPortHandler, 0))
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Starting the x range at -0.5 keeps the first point, at x = 0, off the left axis edge.
        xAxis.setAxisMinimum(-0.5f)
        // A null model makes model?.globalTextColor null, which differs from "", so this block
        // still runs, and both colors fall back to white because TextUtils.isEmpty(null) is true.
        // A non-empty string that Color.parseColor cannot read throws IllegalArgumentException.
        if (model?.globalTextColor != "") {
            val textColor = model?.globalTextColor
            xAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else ContextCompat.getColor(this, AgentWebR.color.white)
            val gridColor = model?.globalTextColor
            xAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor) else ContextCompat.getColor(this, AgentWebR.color.white)
        }
        lineChart.description.isEnabled = false
        val axisLeft = lineChart.axisLeft.also { it.setLabelCount(10, false) }
        axisLeft.setDrawAxisLine(false)
        axisLeft.enableGridDashedLine(5.0f, 5.0f, 0f)
        var color = ResourceUtils.getColor(R.color.green_heart_color)
        when (type) {
            0 -> {
                color = ResourceUtils.getColor(R.color.green_heart_color)
                axisLeft.setAxisMinimum(0.0f)
                // If daily steps are 0, 4200 and 8100, the top is 8100. If every day is 0, the
                // filter leaves nothing and userInfo.stepGoal sets the top.
                val maxValue = list.filter { it.y > 0.0f }.maxOfOrNull { it.y }
                axisLeft.setAxisMaximum(maxValue ?: userInfo.stepGoal.toFloat())
            }

            1 -> {
                color = ResourceUtils.getColor(R.color.pick_heart_color)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(200.0f)
            }

            2 -> {
                color = ResourceUtils.getColor(R.color.purple_sleep_color)
                axisLeft.setAxisMinimum(0.0f)
                val maxValue = list.filter { it.y > 0.0f }.maxOfOrNull { it.y }
                axisLeft.setAxisMaximum(maxValue ?: 100.0f)
            }

            11 -> {
                color = ResourceUtils.getColor(R.color.chartViewRed)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(100.0f)
            }

            16 -> {
                color = ResourceUtils.getColor(R.color.scale_nomal)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(100.0f)
            }

            17 -> {
                color = ResourceUtils.getColor(R.color.green_heart_color)
                val weightUnit = SPUtils.getInt("CURR_UNIT_WEIGHT", 0)
                // Axis bounds follow the weight unit used in buildChartEntries. Unit 0 (kilograms)
                // gets 1 to 200, unit 2 (stone) gets 1 to 32, and any other value, including
                // pounds, gets 1 to 440.
                if (weightUnit == 0) {
                    axisLeft.setAxisMinimum(1.0f)
                    axisLeft.setAxisMaximum(200.0f)
                } else if (weightUnit == 2) {
                    axisLeft.setAxisMinimum(1.0f)
                    axisLeft.setAxisMaximum(32.0f)
                } else {
                    axisLeft.setAxisMinimum(1.0f)
                    axisLeft.setAxisMaximum(440.0f)
                }
            }

            5 -> {
                color = ResourceUtils.getColor(R.color.manual_temp)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(42.0f)
            }

            6 -> {
                color = ResourceUtils.getColor(R.color.distance_color)
                axisLeft.setAxisMinimum(0.0f)
                val maxValue = list.filter { it.y > 0.0f }.maxOfOrNull { it.y }
                axisLeft.setAxisMaximum(maxValue ?: userInfo.distanceGoal.toFloat())
            }

            7 -> {
                color = ResourceUtils.getColor(R.color.calories_deep_red)
                axisLeft.setAxisMinimum(0.0f)
                val maxValue = list.filter { it.y > 0.0f }.maxOfOrNull { it.y }
                axisLeft.setAxisMaximum(maxValue ?: userInfo.calorieGoal.toFloat())
            }

            8 -> {
                color = ResourceUtils.getColor(R.color.manual_temp)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(180.0f)
            }

            9 -> {
                color = ResourceUtils.getColor(R.color.green_heart_color)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(100.0f)
            }

            22 -> {
                color = ResourceUtils.getColor(R.color.chartViewBlue)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(100.0f)
            }

            23 -> {
                color = ResourceUtils.getColor(R.color.chartViewBlue)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(100.0f)
            }

            24 -> {
                color = ResourceUtils.getColor(R.color.chartViewOrange)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(100.0f)
            }

            25 -> {
                color = ResourceUtils.getColor(R.color.chartViewBlue)
                axisLeft.setAxisMinimum(0.0f)
                axisLeft.setAxisMaximum(40.0f)
            }
        }
        val dataSet = com.github.mikephil.charting.data.LineDataSet(list)
        dataSet.setLineWidth(0.1f)
        dataSet.setCircleColor(color)
        dataSet.setCircleRadius(2.0f)
        dataSet.setDrawCircles(true)
        dataSet.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER)
        // The fill gradient runs from the series color at the top to white at the bottom.
        val colors = intArrayOf(
            color,
            ContextCompat.getColor(OSportApplication.getContext(), AgentWebR.color.white)
        )
        // 折线下方的渐变填充
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.setCornerRadius(0.0f)
        dataSet.setFillDrawable(drawable)
        dataSet.setDrawFilled(true)
        // The left axis is recolored only for themes other than babyblue. The labels use
        // globalTextColor, while the grid and axis line use navTextColor. With a null model both
        // tests pass, and all three colors fall back to white.
        if (model?.globalTextColor != "" && model?.themeName != "babyblue") {
            val textColor = model?.globalTextColor
            axisLeft.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else ContextCompat.getColor(this, AgentWebR.color.white)
            val titleColor = model?.navTextColor
            axisLeft.gridColor = if (titleColor != "" && !TextUtils.isEmpty(titleColor)) Color.parseColor(titleColor) else ContextCompat.getColor(this, AgentWebR.color.white)
            val gridColor = model?.navTextColor
            axisLeft.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor) else ContextCompat.getColor(this, AgentWebR.color.white)
        }
        val lineData = com.github.mikephil.charting.data.LineData(dataSet)
        // The data bounds are recomputed before setData. invalidate and animateX(1000) then redraw
        // with a one-second horizontal animation.
        lineData.notifyDataChanged()
        lineChart.setData(lineData)
        lineChart.invalidate()
        lineChart.animateX(1000)
        lineChart.setScaleEnabled(false)
        // With touch and scaling off, the chart does not respond to gestures.
        lineChart.setTouchEnabled(false)
        lineChart.setNoDataText("")
        // Passing true forces exactly five labels, evenly spaced from the axis minimum to its
        // maximum.
        lineChart.axisLeft.setLabelCount(5, true)
        // x runs from -0.5 to dayCount, leaving room after the last point at dayCount - 1. Label
        // text comes from ChartValueFormatter.
        xAxis.setAxisMaximum(dayCount.toFloat())
        xAxis.resetLabels()
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setLabelCount(7)
        xAxis.valueFormatter = ChartValueFormatter(this, 8)
    }

    /**
     * Rebuilds requestBodyList with one JSON string per day, oldest first, from dayCount - 1 days
     * ago through currentDate. Only days with steps or a positive heart-rate average are included.
     * Averages come from the lists cached in initView, so this must run after those loads. A
     * metric whose support flag is false stays 0 and is left out.
     */
    fun createRequestBodyList() {
        requestBodyList = ArrayList()
        for (i in dayCount - 1 downTo 0) {
            val date = AppUtils.getDateBefore(i, currentDate)
            // Steps and calories come from the first step record of the day only, whereas the
            // chart sums all of them.
            val stepModel = DbQueryManager.getDayStepList(date, false).firstOrNull()
            val steps: Int
            val calories: Int
            if (stepModel != null) {
                steps = stepModel.steps
                calories = stepModel.calories.toInt()
            } else {
                calories = 0
                steps = 0
            }
            // Adds up the day's sessions with positive duration, then truncates to Int.
            val sportDuration = DbQueryManager.getDaySportList(date)
                .filter { it.duration > 0L }
                .sumOf { it.duration.toDouble() }
                .toInt()

            // Heart rate is averaged when either support flag is set. An empty day averages to
            // NaN, and NaN.toInt() is 0, so such a day counts as having no heart rate.
            val avgHeartRate = if (!deviceSupportsHr && !functionSupportsHr) {
                0
            } else {
                heartRateList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.heartRate }.average().toInt()
            }

            var sleepHour = 0.0f
            // sleepHour is deep plus light sleep converted to hours. For example, 300 + 150
            // minutes gives 7.5.
            val sleepModel = if (showSleep) DbQueryManager.getDaySleep(date) else null
            if (sleepModel != null) {
                sleepHour = if (sleepModel.deepSleep + sleepModel.lightSleep > 0) {
                    (sleepModel.deepSleep + sleepModel.lightSleep) / 60.0f
                } else {
                    0.0f
                }
            }

            val avgSpo2 = if (supportsSpo2) {
                spo2List.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.bloodOxygen }.average().toInt()
            } else {
                0
            }

            var bloodPressure = ""
            if (supportsBp) {
                // The first blood-pressure record of the day is used without averaging, formatted
                // as sbp/dbp, for example 120/80.
                val bpModel = DbQueryManager.getDayBPList(deviceInfo.mac, date).firstOrNull()
                if (bpModel != null) {
                    bloodPressure = "${bpModel.sbp}/${bpModel.dbp}"
                }
            }

            // The temperature stays a Float, so an empty day keeps NaN and fails the > 0 test
            // below, which omits it.
            val avgTemp = if (supportsBodyTemp) {
                tempList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.temperature }.average().toFloat()
            } else {
                0.0f
            }

            val avgStress = if (supportsPressure) {
                pressureList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.pressure }.average().toInt()
            } else {
                0
            }

            // Respiratory rate and emotion both read breathList, each gated by its own flag.
            val avgRespiratoryRate = if (supportsRespiratoryRate) {
                breathList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.breathRate }.average().toInt()
            } else {
                0
            }

            val avgEmotion = if (supportsEmotion) {
                breathList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.emo }.average().toInt()
            } else {
                0
            }

            val avgHrv = if (supportsHrv) {
                hrvList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.hrv }.average().toInt()
            } else {
                0
            }

            val avgFatigue = if (supportsFatigue) {
                fatigueList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.fatigue }.average().toInt()
            } else {
                0
            }

            val pai = if (supportsPai) {
                paiList.filter { model ->
                    val receiveCal = Calendar.getInstance()
                    receiveCal.timeInMillis = 1000 * model.time
                    receiveCal[Calendar.YEAR] == DateUtils.getYear(date) &&
                        receiveCal[Calendar.MONTH] + 1 == DateUtils.getMonth(date) &&
                        receiveCal[Calendar.DAY_OF_MONTH] == DateUtils.getDay(date)
                }.map { it.pai }.average().toInt()
            } else {
                0
            }

            var weight = 0.0f
            if (supportsWeight) {
                // Weight is the first record of the day, passed through without unit conversion.
                val weightModel = DbQueryManager.getDayWeightList(date).firstOrNull()
                if (weightModel != null) {
                    weight = weightModel.weight
                }
            }

            // 只上报有步数或心率的日期
            if (steps > 0 || avgHeartRate > 0) {
                // One qualifying day is enough to allow report generation.
                hasReportData = true
                val dateStr = AppUtils.formatDate(date)
                // LinkedHashMap keeps insertion order, so Gson writes date first and the other
                // keys in the order below. Zero, empty and NaN values are omitted. A day with only
                // 5000 steps and heart rate 72 serializes as date, steps 5000, avgHeartRate 72.
                val map = LinkedHashMap<String, Any>()
                map["date"] = dateStr
                if (steps > 0) {
                    map["steps"] = steps
                }
                if (sleepHour > 0.0f) {
                    map["sleepHour"] = sleepHour
                }
                if (calories > 0.0f) {
                    map["caloriesKcal"] = calories
                }
                if (sportDuration > 0) {
                    map["sportDuration_minute"] = sportDuration
                }
                if (avgHeartRate > 0) {
                    map["avgHeartRate"] = avgHeartRate
                }
                if (avgTemp > 0.0f) {
                    map["avgBodyTemp"] = avgTemp
                }
                if (avgSpo2 > 0) {
                    map["avgBloodOxygen"] = avgSpo2
                }
                if (bloodPressure.length > 0 && bloodPressure != "") {
                    map["avgBloodPressure"] = bloodPressure
                }
                if (avgStress > 0) {
                    map["avgStress"] = avgStress
                }
                if (avgFatigue > 0) {
                    map["avgFatigue"] = avgFatigue
                }
                if (avgEmotion > 0) {
                    map["avgEmotion"] = avgEmotion
                }
                if (avgRespiratoryRate > 0) {
                    map["avgRespiratoryRate"] = avgRespiratoryRate
                }
                if (avgHrv > 0) {
                    map["avgHrv"] = avgHrv
                }
                if (pai > 0) {
                    map["PAI"] = pai
                }
                if (weight > 0.0f) {
                    map["weight_kg"] = weight
                }
                // Each day stays its own JSON string rather than part of one serialized array.
                val json = Gson().toJson(map)
                requestBodyList.add(json)
            }
        }
        LogUtils.d("createRequestBodyList=$requestBodyList")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_analytics
    }

    override fun initData() {}

    override fun initInfo() {}

    /**
     * Setup runs in a fixed order: theme colors, the indicator adapter, capability flags,
     * per-metric loads with titles and today's indicators, the comparison tiles, date labels and
     * the step chart, then the request body and report state. Each step reads what an earlier one
     * stored, so the flags must precede the loads, and the loads must precede
     * createRequestBodyList.
     */
    override fun initView() {
        val includeToolbar = mBind.includeToolbar
        initToolbar(includeToolbar, ResourceUtils.getString(R.string.ai_health_assistant), true)
        if (getThemeColor()?.globalTextColor != null) {
            val isDarkMode = AppUtils.getThemeManager().isDarkMode()
            // The toolbar title and divider are recolored unless the theme is white and dark mode
            // is on at the same time.
            if (getThemeColor()?.themeName != "white" || !isDarkMode) {
                val titleColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (titleColor != "" && !TextUtils.isEmpty(titleColor)) Color.parseColor(titleColor) else ContextCompat.getColor(this, AgentWebR.color.white)
                )
                val lineColor = getThemeColor()?.grayTextColor
                mBind.includeToolbar.viewLine.setBackgroundColor(
                    if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else ContextCompat.getColor(this, AgentWebR.color.white)
                )
            }
            mBind.tvTitle.setTextColor(UiUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvDate.setTextColor(UiUtils.parseColor(getThemeColor()?.grayTextColor))
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two background colors give a left-to-right gradient. Otherwise the first
            // entry is used as a solid color.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors = intArrayOf(
                    UiUtils.parseColor(getBackGroundColorLists()?.get(0)),
                    UiUtils.parseColor(getBackGroundColorLists()?.get(1))
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewBg.background = drawable
            } else {
                mBind.viewBg.setBackgroundColor(UiUtils.parseColor(getBackGroundColorLists()?.get(0)))
            }
            if (getThemeColor()?.globalTextColor != null) {
                primaryColor = UiUtils.parseColor(getThemeColor()?.mainColor)
                dateTextColor = UiUtils.parseColor(getThemeColor()?.globalTextColor)
            } else {
                primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
                dateTextColor = ContextCompat.getColor(this, R.color.white_date_text_color)
            }
        }
        // A null theme still enters here, because null differs from "". With no navImageColor, the
        // back and right icons are tinted white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val backIconColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (backIconColor != "" && !TextUtils.isEmpty(backIconColor)) Color.parseColor(backIconColor) else ContextCompat.getColor(this, AgentWebR.color.white)
                )
                val rightIconColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivRight.setColorFilter(
                    if (rightIconColor != "" && !TextUtils.isEmpty(rightIconColor)) Color.parseColor(rightIconColor) else ContextCompat.getColor(this, AgentWebR.color.white)
                )
            }
        }
        dialog = CustomProgressDialog(this)
        todayStepModel = DbQueryManager.getDayStepList(currentDate, false).firstOrNull()
        mBind.rvHealthIndicators.layoutManager = GridLayoutManager(this, 3)
        // The adapter gets indicatorList while it is still empty. setNewData hands it the same
        // list once the indicators have been added.
        healthIndicatorsAdapter = HealthIndicatorsAdapter(R.layout.item_health_indicators, indicatorList)
        mBind.rvHealthIndicators.adapter = healthIndicatorsAdapter
        mBind.btnInfo.setOnClickListener(AiAnalyticsClickListener(this, 0))

        // 设备功能位
        val deviceFunction = SPUtils.getLong("oplayer_device_function_long", 0L)
        val healthDataType = SPUtils.getInt("is_support_health_data_type", 0)
        supportsEmotion = isBitSet(3, healthDataType)
        supportsFatigue = isBitSet(4, healthDataType)
        supportsRespiratoryRate = isBitSet(2, healthDataType)
        supportsPai = isBitSet(5, healthDataType)
        supportsHrv = isBitSet(0, healthDataType)
        val tempBit = deviceFunction shr 3 and 1L
        supportsBodyTemp = tempBit != 0L
        val spo2Bit = deviceFunction shr 2 and 1L
        supportsSpo2 = spo2Bit != 0L
        val bpBit = deviceFunction shr 1 and 1L
        supportsBp = bpBit != 0L
        // When deviceFunction is 0 and the stored heart-rate flag is set, functionSupportsHr keeps
        // its false default. Otherwise heart rate and stress are also read from the bits.
        if (deviceFunction == 0L && deviceSupportsHr) {
            showSleep = true
        } else {
            functionSupportsHr = (deviceFunction shr 5 and 1L) != 0L
            showSleep = true
            supportsBodyTemp = tempBit != 0L
            supportsSpo2 = spo2Bit != 0L
            supportsBp = bpBit != 0L
            supportsPressure = (deviceFunction shr 13 and 1L) != 0L
        }
        val deviceType = deviceInfo.deviceType
        // Stress is set from bit 13 here on every path, before the device-type rules below can
        // change it.
        supportsPressure = (deviceFunction shr 13 and 1L) != 0L
        // Device-type rules are applied after the bits. FUNDO and OPLAYER keep the bit values. ZH
        // forces SpO2 on and blood pressure off. MELRITEC forces SpO2 on and reads blood pressure
        // and stress from stored flags. Any other non-empty type forces SpO2 on and reads blood
        // pressure from support_fit_bp. An empty type keeps the bit values.
        if (deviceType.length > 0) {
            when (deviceType) {
                "DEVICE_FUNDO", "DEVICE_OPLAYER" -> {}
                "DEVICE_ZH" -> {
                    supportsSpo2 = true
                    supportsBp = false
                }

                "DEVICE_MELRITEC" -> {
                    supportsSpo2 = true
                    supportsBp = SPUtils.getBoolean("support_fit_bp", false)
                    supportsPressure = SPUtils.getBoolean("support_fit_pressure", false)
                }

                else -> {
                    supportsSpo2 = true
                    supportsBp = SPUtils.getBoolean("support_fit_bp", false)
                }
            }
        }
        // DEVICE_MRD also takes the else branch above, so it gets SpO2 and the stored
        // blood-pressure flag, and then stress and body temperature are forced on here.
        if (deviceType == "DEVICE_MRD") {
            supportsPressure = true
            supportsBodyTemp = true
        }

        // startDate matches buildChartEntries' startTime when currDate is currentDate, so the
        // lists cached below cover the window the chart filters.
        val startDate = AppUtils.getDateBefore(dayCount, currentDate)
        titleList.add(ResourceUtils.getString(R.string.welcome_setmysetp_title))
        typeList.add(0)
        titleList.add(ResourceUtils.getString(R.string.manage_distance))
        typeList.add(6)
        titleList.add(ResourceUtils.getString(R.string.sport_detail_calories))
        typeList.add(7)
        // For each supported metric, this appends a title and type code, loads the window into the
        // cached list and adds today's value to indicatorList. That value is the first record the
        // day query returns, or 0 when there is none.
        if (deviceSupportsHr || functionSupportsHr) {
            titleList.add(ResourceUtils.getString(R.string.manage_hr))
            typeList.add(1)
            heartRateList = DbQueryManager.getHeartRateList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayHeartRateList(deviceInfo.mac, currentDate, true).firstOrNull()
            val heartRate = model?.heartRate ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.today_heartrate,
                    heartRate.toString(),
                    ResourceUtils.getString(R.string.manage_hr)
                )
            )
        }
        if (showSleep) {
            titleList.add(ResourceUtils.getString(R.string.manage_sleep))
            typeList.add(2)
            sleepList = DbQueryManager.getSleepList(deviceInfo.mac, startDate, currentDate)
            // The sleep indicator shows the day before currentDate. For example, 445 minutes gives
            // hours 07 and minutes 25, so with units h and min it reads 07 h 25min.
            val model = DbQueryManager.getDaySleep(AppUtils.getDateBefore(1, currentDate))
            sleepMinutes = 0
            if (model != null) {
                sleepMinutes = model.deepSleep + model.lightSleep
            }
            val hourUnit = ResourceUtils.getString(R.string.time_unit_h)
            val minuteUnit = ResourceUtils.getString(R.string.minuteshort)
            if (sleepMinutes > 0) {
                val hours = sleepMinutes / 60
                val minutes = sleepMinutes % 60
                val value = String.format("%02d", hours) + " " + hourUnit + " " +
                    String.format("%02d", minutes) + minuteUnit
                indicatorList.add(
                    HealthIndicatorItem(
                        R.drawable.sleep_deepsleep,
                        value,
                        ResourceUtils.getString(R.string.manage_sleep)
                    )
                )
            } else {
                // With no sleep record, or 0 minutes, the indicator shows 0 with each unit.
                indicatorList.add(
                    HealthIndicatorItem(
                        R.drawable.sleep_deepsleep,
                        "0$hourUnit 0$minuteUnit",
                        ResourceUtils.getString(R.string.manage_sleep)
                    )
                )
            }
        }
        // SpO2 shows today's first record, or 0, and caches the window for the chart and request
        // body.
        if (supportsSpo2) {
            titleList.add(ResourceUtils.getString(R.string.str_main_sp02))
            typeList.add(9)
            spo2List = DbQueryManager.getBOList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayBOList(deviceInfo.mac, currentDate, true).firstOrNull()
            val bloodOxygen = model?.bloodOxygen ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.manual_spo2,
                    bloodOxygen.toString(),
                    ResourceUtils.getString(R.string.str_main_sp02)
                )
            )
        }
        if (supportsBp) {
            titleList.add(ResourceUtils.getString(R.string.str_main_bp))
            typeList.add(8)
            // Unlike the other metrics, blood pressure adds an indicator only when today has a
            // record.
            val model = DbQueryManager.getDayBPList(deviceInfo.mac, currentDate).firstOrNull()
            if (model != null) {
                val value = "${model.sbp}/${model.dbp}"
                indicatorList.add(
                    HealthIndicatorItem(
                        R.drawable.manual_bloodpressure,
                        value,
                        ResourceUtils.getString(R.string.str_main_bp)
                    )
                )
            }
        }
        if (supportsBodyTemp) {
            titleList.add(ResourceUtils.getString(R.string.body_temperature))
            typeList.add(5)
            // Body temperature caches its window, and the indicator prints today's first Float
            // reading, or 0.0.
            tempList = DbQueryManager.getTempList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayTempList(currentDate, true).firstOrNull()
            val temperature = model?.temperature ?: 0.0f
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.manual_bodytemp,
                    temperature.toString(),
                    ResourceUtils.getString(R.string.body_temperature)
                )
            )
        }
        if (supportsPressure) {
            titleList.add(ResourceUtils.getString(R.string.home_stress))
            typeList.add(16)
            // Stress caches pressureList for the chart and for avgStress in the request body.
            pressureList = DbQueryManager.getPressureList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayPressureList(deviceInfo.mac, currentDate).firstOrNull()
            val pressure = model?.pressure ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.stress,
                    pressure.toString(),
                    ResourceUtils.getString(R.string.home_stress)
                )
            )
        }
        if (supportsRespiratoryRate) {
            titleList.add(ResourceUtils.getString(R.string.main_respiratory_rate))
            typeList.add(25)
            // Respiratory rate and emotion both load breathList over the same window. When both
            // are supported, the second load replaces the first with data from the same range.
            breathList = DbQueryManager.getEmoBreathList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayEmoBreathList(deviceInfo.mac, currentDate, true).firstOrNull()
            val breathRate = model?.breathRate ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.today_breathing_rate,
                    breathRate.toString(),
                    ResourceUtils.getString(R.string.main_respiratory_rate)
                )
            )
        }
        if (supportsEmotion) {
            titleList.add(ResourceUtils.getString(R.string.main_emotion))
            typeList.add(22)
            breathList = DbQueryManager.getEmoBreathList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayEmoBreathList(deviceInfo.mac, currentDate, true).firstOrNull()
            val emotion = model?.emo ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.today_emotion,
                    emotion.toString(),
                    ResourceUtils.getString(R.string.main_emotion)
                )
            )
        }
        if (supportsHrv) {
            titleList.add(ResourceUtils.getString(R.string.hrv))
            typeList.add(11)
            // HRV caches hrvList and shows today's first value, or 0.
            hrvList = DbQueryManager.getHrvList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayHrvList(deviceInfo.mac, currentDate, true).firstOrNull()
            val hrv = model?.hrv ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.today_hrv,
                    hrv.toString(),
                    ResourceUtils.getString(R.string.main_hrv)
                )
            )
        }
        if (supportsFatigue) {
            titleList.add(ResourceUtils.getString(R.string.main_fatigue))
            typeList.add(23)
            // Fatigue caches fatigueList and shows today's first value, or 0.
            fatigueList = DbQueryManager.getFatigueList(deviceInfo.mac, startDate, currentDate)
            val model = DbQueryManager.getDayFatigueList(deviceInfo.mac, currentDate, true).firstOrNull()
            val fatigue = model?.fatigue ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.today_fatigue,
                    fatigue.toString(),
                    ResourceUtils.getString(R.string.main_fatigue)
                )
            )
        }
        if (supportsPai) {
            titleList.add(ResourceUtils.getString(R.string.pai_vitality_index))
            typeList.add(24)
            // PAI reads one day back: the cached window is shifted by getPreviousDay, and the
            // indicator shows the previous day's record.
            paiList = DbQueryManager.getPAIList(
                deviceInfo.mac,
                AppUtils.getPreviousDay(startDate),
                AppUtils.getPreviousDay(currentDate)
            )
            val model = DbQueryManager.getDayPAIList(deviceInfo.mac, AppUtils.getPreviousDay(currentDate), true)
                .firstOrNull()
            val pai = model?.pai ?: 0
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.today_pai,
                    pai.toString(),
                    ResourceUtils.getString(R.string.main_pai)
                )
            )
        }
        if (supportsWeight) {
            titleList.add(ResourceUtils.getString(R.string.profile_weight))
            typeList.add(17)
            val model = DbQueryManager.getWeightList(currentDate).firstOrNull()
            // With no weight record, the indicator shows 60.0 rather than 0.
            val weight = model?.weight ?: 60.0f
            indicatorList.add(
                HealthIndicatorItem(
                    R.drawable.my_profile_weight,
                    weight.toString(),
                    ResourceUtils.getString(R.string.profile_weight)
                )
            )
        }
        healthIndicatorsAdapter?.setNewData(indicatorList)
        // Posting queues AiAnalyticsRunnable(this, 0) on the RecyclerView, so it runs later on the
        // main thread rather than during initView.
        mBind.rvHealthIndicators.post(AiAnalyticsRunnable(this, 0))

        val distanceUnits = arrayOf(
            OSportApplication.getContext().getString(R.string.kmdistanceunit),
            OSportApplication.getContext().getString(R.string.imdistanceunit)
        )
        mBind.rvTodayOverview.layoutManager = GridLayoutManager(this, 2)
        val overviewList = ArrayList<TodayOverviewItem>()

        // 今日与昨日对比
        val yesterday = AppUtils.getPreviousDay(currentDate)
        // The comparison sums all of today's and yesterday's step records, while the tile
        // headlines use only todayStepModel.
        val yesterdayStepList: List<StepModel> = DbQueryManager.getDayStepList(yesterday, true)
        val todayStepList: List<StepModel> = DbQueryManager.getDayStepList(currentDate, true)
        var yesterdaySteps = 0
        for (model in yesterdayStepList) {
            yesterdaySteps = model.steps + yesterdaySteps
        }
        var todaySteps = 0
        for (model in todayStepList) {
            todaySteps = model.steps + todaySteps
        }
        // Distance and calories are summed in Double and then converted to Float.
        val yesterdayDistance = yesterdayStepList.sumOf { it.distance.toDouble() }.toFloat()
        val todayDistance = todayStepList.sumOf { it.distance.toDouble() }.toFloat()
        val yesterdayCalories = yesterdayStepList.sumOf { it.calories.toDouble() }.toFloat()
        val todayCalories = todayStepList.sumOf { it.calories.toDouble() }.toFloat()
        LogUtils.d("beforeStep==$yesterdaySteps")
        LogUtils.d("beforeStep==$todaySteps")
        // Sport time for each day is the sum of sessions with positive duration, truncated to Int.
        val yesterdaySport = DbQueryManager.getDaySportList(yesterday)
            .filter { it.duration > 0L }
            .sumOf { it.duration.toDouble() }
            .toInt()
        val todaySport = DbQueryManager.getDaySportList(currentDate)
            .filter { it.duration > 0L }
            .sumOf { it.duration.toDouble() }
            .toInt()

        var stepDiff = 0
        var stepPercent = 0
        var distanceDiff = 0.0f
        var distancePercent = 0.0f
        var caloriesDiff = 0.0f
        var caloriesPercent = 0.0f
        var sportDiff = 0
        var sportPercent = 0
        // This block runs only when both days have step records and computes relative changes. For
        // distance, today 3.0 against yesterday 4.0 gives a diff of -1.0 and a percent of -25.
        // When yesterday's value is 0 and today's is not, the change counts as +100.
        if (yesterdayStepList.isNotEmpty() && todayStepList.isNotEmpty()) {
            if (yesterdaySteps != 0) {
                stepDiff = todaySteps - yesterdaySteps
                // The percent is relative to yesterday's value. Today 8000 and
                // yesterday 6000 give a diff of 2000 and a percent of 33. The division happens
                // only when yesterday's value is non-zero.
                stepPercent = (stepDiff.toFloat() / yesterdaySteps * 100).toInt()
            } else if (todaySteps != 0) {
                // Nothing yesterday counts as the one-sided case below: +100.
                stepDiff = todaySteps
                stepPercent = 100
            }
            LogUtils.d("beforeStep==$todaySteps")
            LogUtils.d("beforeStep==$stepDiff")
            LogUtils.d("beforeStep==$stepPercent")
            if (yesterdayDistance != 0.0f) {
                distanceDiff = todayDistance - yesterdayDistance
                distancePercent = 100 * (distanceDiff / yesterdayDistance)
            } else if (todayDistance != 0.0f) {
                distanceDiff = todayDistance
                distancePercent = 100.0f
            }
            if (yesterdayCalories != 0.0f) {
                caloriesDiff = todayCalories - yesterdayCalories
                caloriesPercent = 100 * (caloriesDiff / yesterdayCalories)
            } else if (todayCalories != 0.0f) {
                caloriesDiff = todayCalories
                caloriesPercent = 100.0f
            }
            // Sport is compared here only when both step lists are non-empty. For example,
            // yesterday 1800 and today 2700 give a diff of 900 and a percent of 50. The two checks
            // below cover one-sided sport regardless of step data.
            if (yesterdaySport != 0) {
                sportDiff = todaySport - yesterdaySport
                sportPercent = (sportDiff.toFloat() / yesterdaySport * 100).toInt()
            }
        }
        // Sport on only one of the two days yields -100 or +100. When both days are 0, the diff
        // and percent stay 0.
        if (yesterdaySport != 0 && todaySport == 0) {
            sportDiff = -yesterdaySport
            sportPercent = -100
        }
        if (yesterdaySport == 0 && todaySport != 0) {
            sportDiff = todaySport
            sportPercent = 100
        }
        // These apply when the block above was skipped because only one day had step records.
        // Steps, distance and calories then become -100 or +100, with the diff equal to the full
        // value of the day that has data.
        if (yesterdayStepList.isNotEmpty() && todayStepList.isEmpty()) {
            stepDiff = -yesterdaySteps
            distanceDiff = -yesterdayDistance
            caloriesDiff = -yesterdayCalories
            caloriesPercent = -100.0f
            distancePercent = -100.0f
            stepPercent = -100
        }
        if (yesterdayStepList.isEmpty() && todayStepList.isNotEmpty()) {
            caloriesPercent = 100.0f
            stepDiff = todaySteps
            distancePercent = 100.0f
            stepPercent = 100
            distanceDiff = todayDistance
            caloriesDiff = todayCalories
        }
        LogUtils.d("beforeStep: $stepDiff $yesterdaySteps,stepModel:$todaySteps")

        // The arrow is driven by diff > 0, so an unchanged value shows as not increased.
        overviewList.add(
            TodayOverviewItem(
                R.drawable.today_steps1,
                stepDiff > 0,
                "$stepPercent%",
                R.color.chartViewBlue,
                (todayStepModel?.steps ?: 0).toString(),
                ResourceUtils.getString(R.string.steps_unit),
                ResourceUtils.getString(R.string.dailygoal),
                userInfo.stepGoal.toString(),
                ResourceUtils.getString(R.string.steps_unit)
            )
        )
        // caloriesPercent is truncated toward zero, so 33.9 shows as 33% and -12.7 as -12%.
        overviewList.add(
            TodayOverviewItem(
                R.drawable.today_calories,
                caloriesDiff > 0.0f,
                "${caloriesPercent.toInt()}%",
                R.color.manual_temp,
                UiUtils.formatFloat((todayStepModel?.calories ?: 0).toFloat(), "0.00"),
                ResourceUtils.getString(R.string.caloriesunit),
                ResourceUtils.getString(R.string.dailygoal),
                userInfo.calorieGoal.toString(),
                ResourceUtils.getString(R.string.caloriesunit)
            )
        )
        // When today has no step record, the distance headline is 0.
        var distance = 0.0f
        val stepModel = todayStepModel
        if (stepModel != null) {
            distance = stepModel.distance.toFloat()
        }
        // CURR_UNIT 为 0 时使用公里，否则换算为英里
        val distanceValue = if (SPUtils.getInt("CURR_UNIT", 0) == 0) {
            UiUtils.formatFloat(distance, "0.00")
        } else {
            // For example, 5 km becomes 3.106856 miles before formatting with 0.00.
            UiUtils.formatFloat(distance * 0.6213712f, "0.00")
        }
        // distanceUnits is indexed by CURR_UNIT, so only 0 and 1 select a unit. The goal is shown
        // as stored, without the mile conversion applied to the value.
        overviewList.add(
            TodayOverviewItem(
                R.drawable.today_distance,
                distanceDiff > 0.0f,
                "${distancePercent.toInt()}%",
                R.color.detail_color2,
                distanceValue,
                distanceUnits[SPUtils.getInt("CURR_UNIT", 0)],
                ResourceUtils.getString(R.string.dailygoal),
                userInfo.distanceGoal.toString(),
                distanceUnits[SPUtils.getInt("CURR_UNIT", 0)]
            )
        )
        // The sport tile shows today's sport minutes against a goal of 60.
        overviewList.add(
            TodayOverviewItem(
                R.drawable.sport_time,
                sportDiff > 0,
                "$sportPercent%",
                R.color.chartViewPurple,
                (todaySport / 60).toString(),
                ResourceUtils.getString(R.string.minute),
                ResourceUtils.getString(R.string.dailygoal),
                "60",
                ResourceUtils.getString(R.string.minute)
            )
        )
        todayOverviewAdapter = TodayOverviewAdapter(R.layout.item_today_overview, overviewList)
        mBind.rvTodayOverview.adapter = todayOverviewAdapter

        // 趋势图横坐标日期
        val calendar = Calendar.getInstance()
        // Labels run from dayCount-1 days before currentDate to currentDate itself. With dayCount 10
        // that gives 10 labels, and the extra last slot holds "".
        calendar.time = currentDate
        calendar.add(Calendar.DATE, -(dayCount - 1))
        var time = calendar.time
        // Each label advances with AppUtils.getNextDay, so consecutive labels are consecutive
        // calendar days. If currentDate is the 10th, the labels cover the 1st through the 10th of
        // that month.
        for (index in 0 until dayCount) {
            dateLabels[index] = "${AppUtils.getMonthOfYear(time)}/${AppUtils.getDayOfMonth(time)}"
            time = AppUtils.getNextDay(time)
        }
        dateLabels[dayCount] = ""
        // The chart opens on steps, type 0, which is typeList's first entry.
        val entries = buildChartEntries(0, currentDate)
        val lcAnalyticsTrend = mBind.lcAnalyticsTrend
        setupLineChart(lcAnalyticsTrend, entries, 0, getThemeColor())
        mBind.btnSwitchTrend.setOnClickListener(AiAnalyticsClickListener(this, 1))
        // Runs after the metric lists are loaded above, so its averages use the same cached data
        // as the chart.
        createRequestBodyList()

        val tvAnalyticsContent = mBind.tvAnalyticsContent
        val tipFail = OSportApplication.getContext().resources.getString(R.string.ai_analysis_reporting_tip_fail)
        tvAnalyticsContent.text = tipFail.replace("%s", "10")
        // A non-empty result takes precedence over restResult. Only result sets lastReportTime, so
        // a report with only restResult leaves lastReportTime at 0.
        val model = DbQueryManager.getAiAnalytics(deviceInfo.mac, currentDate, false)
        analyticsModel = model
        if (model != null) {
            if (model.result != "") {
                mBind.tvAnalyticsContent.text = model.result
                lastReportTime = model.time
            } else if (model.restResult != "") {
                mBind.tvAnalyticsContent.text = model.restResult
            }
        }
        if (analyticsModel != null || !hasReportData) {
            mBind.btnGenerateReport.visibility = View.GONE
        }
        val baseUrl = AppUtils.getAiAnalyticsUrl()
        // healthData is the list's toString(): the JSON strings joined by ", " inside brackets.
        val requestUrl = baseUrl + "&lang=" + AppUtils.getLanguage() +
            "&words=300&responseMode=streaming&healthData=" + URLEncoder.encode(requestBodyList.toString(), "UTF-8")
        LogUtils.d("lastTimerequestBody===$requestBodyList")
        // 距上次生成超过 1 分钟才允许重新生成
        if (AppUtils.getTimestamp(Date()) - lastReportTime > 60000L && hasReportData) {
            mBind.btnGenerateReport.visibility = View.VISIBLE
        } else {
            mBind.btnGenerateReport.visibility = View.GONE
        }
        // Checked last, so an empty AI URL always hides the button.
        if (baseUrl == "") {
            mBind.btnGenerateReport.visibility = View.GONE
        }
        LogUtils.d("lastTime===" + baseUrl + " " + lastReportTime + "  " + AppUtils.getTimestamp(Date()) + "  " + analyticsModel)
        // The listener receives requestUrl as it is built here, so later changes to
        // requestBodyList are not part of it.
        mBind.btnGenerateReport.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(16, this, requestUrl))
        mBind.tvDate.text = AppUtils.formatDisplayDate(currentDate)
        // Both texts fill their %s placeholder with dayCount.
        mBind.tvTrendTitle.text = OSportApplication.getContext().getString(R.string.ai_lastday_trend)
            .replace("%s", dayCount.toString())
        mBind.tvReportTip.text = OSportApplication.getContext().getString(R.string.ai_health_analysis_report_tip)
            .replace("%s", dayCount.toString())
        mBind.includeToolbar.ivRight.visibility = View.VISIBLE
        // A mutable Boolean box handed to the right-icon listener, which can keep state in it
        // between clicks.
        val popupHolder = Ref.BooleanRef()
        mBind.includeToolbar.ivRight.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(15, popupHolder, this))
    }

    override fun onClick(v: View) {
    }

    /**
     * Unregisters the EventBus subscription made in onStart. The dialog is dismissed and
     * loadingRunnable removed only when the dialog was created and is still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
            mainHandler.removeCallbacks(loadingRunnable)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration happens on every start, and onDestroy undoes it.
        registerEventBus(this)
    }
}
