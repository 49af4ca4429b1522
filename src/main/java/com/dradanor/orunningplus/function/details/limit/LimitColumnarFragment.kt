/*
 * Shows daily, weekly or monthly min-to-max ranges for one health metric, chosen by the
 * "TodayDataType" argument: body temperature (3), blood glucose (10), stress (7), emotions (16) or
 * fatigue (17). initView reads the arguments and sets the per-metric texts, support flag, theme
 * color and chart model. It then attaches a LimitColumnarListener and three click listeners, all
 * built with this fragment. Date changes arrive as "TodayDate" events and are passed to mBind.c
 * according to timeModel. Both load methods fill a holder through a blocking Realm call, rebuild
 * the shared tempEntries list by weekday, day of month or hour, and set the minValue, maxValue and
 * averageValue strings; updateChartColors reads themeColor and chartModel, so it picks up
 * initView's choices only when called after it.
 */
package com.dradanor.orunningplus.function.details.limit

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import callbacks.RealmQueryCallback
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListTemp
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.databinding.FragmentLimitColumnarBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import datetime.dayOf
import datetime.monthOf
import datetime.yearOf
import event.EventMessage
import res.StringRes
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnChartValueSelectedListener, but both of its callbacks below have empty bodies, so
 * selecting or clearing a chart point changes nothing in this fragment.
 */
class LimitColumnarFragment :                                          // 有限柱状图片段
    BaseFragment<FragmentLimitColumnarBinding>(),
    OnChartValueSelectedListener {  // 图表选点回调接口

    // --- 数据相关 ---
    val componentTag: String = ComponentUtilsAliases.h()                                 // 组件工具返回的标识字符串
    /**
     * Starts as the time the fragment was created and changes only when onGetEvent receives a
     * "TodayDate" event.
     */
    var todayDate: Date = Date()                               // 当前显示日期
    /**
     * The default 7 survives only when there is no arguments bundle. With a bundle that lacks the
     * key, initView reads 1, which matches no branch of its when. In that case the stress defaults
     * stay and no texts are set.
     */
    var dataType = 7                            // [核心] 数据类型（由 initView 根据传入参数设定）
    /**
     * initView sets -1 for temperature and glucose, 3 for stress, 1 for emotions and 0 for
     * fatigue. updateChartColors hands the value to mBind.e.setModel.
     */
    var chartModel = 3                                         // 图表模型样式
    /**
     * initView overwrites this with one key per metric: "bodytemperature", "bloodglucose",
     * "stress", "emotions" or "fatigue".
     */
    var dataKey = "stress"                                     // 本地存储键名
    /**
     * Only the temperature and glucose branches of initView assign a parsed color. Stress,
     * emotions and fatigue keep 0, which as an ARGB int is fully transparent. updateChartColors
     * passes this value to mBind.e.
     */
    var themeColor = 0                                         // 图表主题色

    // 通用数据列表
    val heartRateEntries = arrayListOf(HeartRateEntry())  // 心率数据列表
    /**
     * Starts with one default entry. Each load method clears the list first and then adds exactly
     * 7 (week), 31 (month) or 24 (day) entries.
     */
    val tempEntries = arrayListOf(TempEntry())  // 图表数据列表

    // 图表统计数据
    var minValue: String = "-"                                 // 有效数据最小值
    /**
     * Holds Float.toString of the smallest positive reading, or "-" when the loaded list has no
     * positive reading.
     */
    var maxValue: String = "-"                                 // 有效数据最大值
    /**
     * Holds a one-decimal string with '.' as separator, or "-" when no reading is positive.
     */
    var averageValue: String = "-"                             // 有效数据平均值
    // 时间范围数据
    var timeModel = 0

    /**
     * When true, initView makes mBind.a visible. Nothing in this fragment hides it again.
     */
    var deviceSupported = false                                // 当前设备/数据类型是否支持测量
    /**
     * Assigned only by the week branches of the two load methods. It holds the first day of the
     * week they built.
     */
    var weekStart = Date()                                     // 周模式中当前周的开始日期

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int = LayoutIds.fragment_limit_columnar

    /**
     * 初始化依赖注入（有限柱状图不需要依赖注入）
     */
    override fun initInjector() {
    }

    /**
     * The order of steps matters. The arguments must be read before the when chooses the metric.
     * timeModel must reach mBind.c before the listener is attached and before the visibility
     * checks use it.
     */
    override fun initView() {
        // 1. 获取传入参数（数据类型与时间模型）
        arguments?.let {
            // The default of 1 matches no branch below, so a missing key leaves the fields at
            // their declared values.
            dataType = it.getInt("TodayDataType", 1)
            // onGetEvent treats 0 as day, 1 as week and 2 as month. The default 0 therefore
            // selects the day view.
            timeModel = it.getInt("timeModel", 0)
        }


        mBind.c.setTimeModel(timeModel)

        // 2. 根据数据类型配置界面文本/单位/支持状态
        when (dataType) {
            // Temperature is the only metric whose support flag ignores timeModel, so mBind.a can
            // show in the week and month views too. A null deviceInfo makes the safe call yield
            // null, which is not equal to "DEVICE_VEEPOO", so only the preference can then enable
            // it.
            3 -> {
                dataKey = "bodytemperature"  // 体温
                deviceSupported =
                    AccountManager.getInstance().deviceInfo?.deviceType == "DEVICE_VEEPOO" ||
                            SharedPrefsUtils.getBoolean("is_temp_support", false)
                mBind.i.setText(getString(StringRes.temp_unit))
                mBind.m.setText(getString(StringRes.body_temp_range))
                mBind.n.setText(getString(StringRes.temp_unit))
                mBind.o.setText(getString(StringRes.temp_unit))
                mBind.q.setText(getString(StringRes.body_temperature))
                mBind.r.setText(getString(StringRes.body_temp_bottom_desc))
                val selectedFragmentBgColor = "#ff5500"
                // The literal is non-empty, so the else branch always runs and themeColor receives
                // Color.parseColor's opaque ARGB value for it.
                themeColor = if (TextUtils.isEmpty(selectedFragmentBgColor)) {
                    R.color.white
                } else {
                    Color.parseColor(selectedFragmentBgColor) // 若为颜色码则直接 parse
                }

                chartModel = -1
            }

            // Blood glucose counts as supported only in the day view (timeModel 0). It also needs
            // either the "device_active_measurement" or the "device_ring" preference to be true.
            10 -> {

                dataKey = "bloodglucose"  // 血糖
                deviceSupported =
                    timeModel < 1 && (SharedPrefsUtils.getBoolean(
                        "device_active_measurement", false
                    ) ||
                            SharedPrefsUtils.getBoolean(
                                "device_ring",
                                false
                            ))
                // Glucose hides i, n and o, which the temperature branch fills with the
                // temperature unit string.
                mBind.i.setVisibility(View.GONE)
                mBind.m.setText(getString(StringRes.blood_glucose_range))
                mBind.n.setVisibility(View.GONE)
                mBind.o.setVisibility(View.GONE)
                mBind.q.setText(getString(StringRes.blood_glucose))
                mBind.r.setText(getString(StringRes.blood_glucose_bottom_desc))
                val selectedFragmentBgColor = "#eb2629"
                themeColor = if (TextUtils.isEmpty(selectedFragmentBgColor)) {
                    R.color.white
                } else {
                    Color.parseColor(selectedFragmentBgColor) // 若为颜色码则直接 parse
                }
                chartModel = -1
            }

            // Stress uses the same day-only support rule as glucose. It does not touch themeColor,
            // so themeColor keeps 0.
            7 -> {
                dataKey = "stress"  // 压力
                deviceSupported =
                    timeModel < 1 && (SharedPrefsUtils.getBoolean(
                        "device_active_measurement", false
                    ) ||
                            SharedPrefsUtils.getBoolean(
                                "device_ring",
                                false
                            ))
                mBind.i.setVisibility(View.GONE)
                mBind.m.setText(getString(StringRes.stress_report_range))
                mBind.n.setVisibility(View.GONE)
                mBind.o.setVisibility(View.GONE)
                mBind.q.setText(getString(StringRes.home_stress))
                mBind.r.setText(getString(StringRes.stress_report_bottom_desc))

                chartModel = 3
            }

            // Emotions adds "resting_heart_rate" as a third preference that can enable support.
            // The condition still requires timeModel < 1.
            16 -> {

                dataKey = "emotions"  // 情绪
                deviceSupported =
                    timeModel < 1 && (SharedPrefsUtils.getBoolean(
                        "device_active_measurement", false
                    ) ||
                            SharedPrefsUtils.getBoolean(
                                "device_ring",
                                false
                            ) || SharedPrefsUtils.getBoolean(
                            "resting_heart_rate", false
                        ))
                mBind.i.setVisibility(View.GONE)
                mBind.m.setText(getString(StringRes.emotion_range))
                mBind.n.setVisibility(View.GONE)
                mBind.o.setVisibility(View.GONE)
                mBind.q.setText(getString(StringRes.main_emotion))
                mBind.r.setText(getString(StringRes.emotion_bottom_desc))
                chartModel = 1

            }

            // Fatigue is never marked supported, so this fragment never makes mBind.a visible for
            // it.
            17 -> {


                dataKey = "fatigue"  // 疲劳度
                deviceSupported = false
                mBind.i.setVisibility((View.GONE))
                mBind.m.setText(getString(StringRes.fatigue_range))
                mBind.n.setVisibility(View.GONE)
                mBind.o.setVisibility(View.GONE)
                mBind.q.setText(getString(StringRes.main_fatigue))
                mBind.r.setText(getString(StringRes.fatigue_bottom_desc))
                chartModel = 0
            }
        }

        // 3. 初始化图表监听：日/周/月切换后的数据拉取
        mBind.c.setListener(LimitColumnarListener(this))

        // 4. 根据支持性切换按钮可见性
        if (deviceSupported) {

            // Only VISIBLE is ever set here. When support is false, the view keeps whatever
            // visibility the layout gives it.
            mBind.a.visibility = View.VISIBLE

        }

        if (timeModel == 0) {
            // mBind.b is shown only in the day view (timeModel 0). The week and month views leave
            // it at its layout visibility.
            mBind.b.visibility = View.VISIBLE        // 仅日视图显示
        }

        // 6. 主题色适配
        if (getglobalTextColor1() != "") {
            // This block runs only when getglobalTextColor1 returns a non-empty string. Each view
            // gets either the global text color or the gray one, each parsed through
            // CommonUtils.parseColorOrDefault.
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault((getgrayTextColor1())))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault((getgrayTextColor1())))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault((getgrayTextColor1())))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault((getgrayTextColor1())))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault((getgrayTextColor1())))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault((getgrayTextColor1())))
        }

        // 7. 注册按钮点击事件
        mBind.a.setOnClickListener(LimitColumnarClickListener(this, 0))
        // The same listener class serves three views, told apart by the index: 0 for a, 1 for b
        // and 2 for k.
        mBind.b.setOnClickListener(LimitColumnarClickListener(this, 1))
        mBind.k.setOnClickListener(LimitColumnarClickListener(this, 2))

    }

    /**
     * 处理事件消息（日期变更等）
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // The cast to Date is unchecked at compile time. A "TodayDate" event whose data is not a
        // Date throws ClassCastException here.
        if (event.key.equals("TodayDate")) { // "TodayDate" 表示 event.data 是新日期
            todayDate = event.data as Date
            ChildTaskUtils.logWithDate("onGetEvent ", todayDate)
            // Any timeModel outside 0..2 updates todayDate but leaves mBind.c untouched.
            when (timeModel) {
                0 -> mBind.c.setDayTime(todayDate)    // 日模式：更新到当天
                1 -> mBind.c.setWeekTime(todayDate)  // 周模式：基于当前时间设置周数据
                2 -> mBind.c.setMonthTime(todayDate) // 月模式：更新到当月
            }
        }
    }

    /**
     * 生命周期回调 - 视图可见
     */
    override fun onStart() {
        super.onStart()
        // onGetEvent can receive events only from this point on.
        registerEventBus(this)  // 注册事件总线
    }

    /**
     * 生命周期回调 - 视图销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // After this call, onGetEvent no longer receives events.
        unRegisterEventBus(this)  // 反注册
    }

    /**
     * 懒加载数据（预留占位）
     */
    override fun lazyLoadData() {
    }

    /**
     * 图表未选中任何点回调（空实现）
     */
    override fun onNothingSelected() {
    }

    /**
     * 视图恢复（预留占位）
     */
    override fun viewResume() {
    }

    /**
     * 选择图表点回调（空实现）
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {


    }

    /**
     * Applies colors to mBind.e in two ways. With a non-empty global text color, that color is
     * used for the right-bottom, selected-left and line colors. Otherwise only the line color
     * changes, to themeColor. Either way the selected-right color and the model come from the
     * fields that initView set.
     */
    fun updateChartColors() {
        // getglobalTextColor1 is called again in the guard below. The inner empty checks use this
        // stored copy, not the guard's result.
        val selectedFragmentBgColor = getglobalTextColor1()
        if (getglobalTextColor1() != "") {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            mBind.e.setRightColorBottom(
                if (selectedFragmentBgColor == "" || TextUtils.isEmpty(
                        selectedFragmentBgColor
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(selectedFragmentBgColor) // 若为颜色码则直接 parse
                }
            )
            mBind.e.setSelectLeftColor(
                if (selectedFragmentBgColor == "" || TextUtils.isEmpty(
                        selectedFragmentBgColor
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(selectedFragmentBgColor) // 若为颜色码则直接 parse
                }
            )
            mBind.e.setLineColor(
                if (selectedFragmentBgColor == "" || TextUtils.isEmpty(
                        selectedFragmentBgColor
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(selectedFragmentBgColor) // 若为颜色码则直接 parse
                }
            )
        } else {

            // Without a global color, the line takes themeColor. For stress, emotions and fatigue
            // that is 0, which is transparent.
            mBind.e.setLineColor(themeColor)

        }

        // This runs in both branches, so the selected-right color always follows the metric's
        // themeColor.
        mBind.e.setSelectRightColor(themeColor)
        mBind.e.setModel(chartModel)
    }

    // 加载血糖数据
    fun loadBloodGlucoseData(dateRange: Int, selectedDate: Date) {
        // 1. 初始化临时数据列表（由查询回调写入）
        val glucoseList = Ref.ObjectRef<List<BloodGlucoseModel>>()
        // The query callbacks get this holder and replace its element. If a callback leaves it
        // empty, every bucket below becomes a zero entry and all three statistics become "-".
        glucoseList.element = emptyList()
        // Clearing first makes the list hold only this call's 7, 31 or 24 entries, even though
        // loadTempData writes into the same list.
        tempEntries.clear() // 清空旧数据

        // dateRange 1 builds the week and 2 builds the month. Every other value, 0 included, falls
        // to the 24-hour day view.
        when (dateRange) {
            // -------------------------- 周数据（1：周视图） --------------------------
            1 -> {
                // 计算周起始日期（根据设置动态调整）
                val weekStartDate = Ref.ObjectRef<Date>()
                // The "time_format_week" preference picks the first weekday: 0 uses the Sunday
                // helper, 1 (the default) the Monday helper, and any other value the Saturday
                // helper.
                weekStartDate.element = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                    0 -> DateUtils.getWeekStartFromSunday(selectedDate)
                    1 -> DateUtils.getWeekStartFromMonday(selectedDate)
                    else -> DateUtils.getWeekStartFromSaturday(selectedDate)
                }
                // weekEnd is the start date plus 6 days, set to 23:59:59. For example, a week
                // starting on the 3rd ends on the 9th at 23:59:59. Only the debug log below reads
                // it; the query receives weekStartDate.
                val weekEnd = Calendar.getInstance().apply {
                    time = weekStartDate.element
                    add(Calendar.DATE, 6) // 加 6 天得到周结束日期

                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.time // 转换为 Date 对象
                // writeBlocking returns only after the callback has run. The loops below can
                // therefore read glucoseList.element straight away, and the callback sees
                // weekStartDate before the loop moves it forward.
                RealmDatabase.db.writeBlocking(DateRangeQueryCallback(glucoseList, weekStartDate, 0))
                glucoseList.element.forEach { model ->
                    if (model.glucose > 0f) {
                        val value = model.glucose
                        // Each positive reading is cut down to one decimal. FLOOR turns 5.67 into
                        // "5.6" and 5.04 into "5" (the "#.#" pattern drops a zero fraction). The
                        // default symbols may give "5,6", and the comma replacement lets toFloat
                        // parse it. The models in the list are changed in place, so the statistics
                        // at the end also use the floored values.
                        val decimalFormat = DecimalFormat("#.#").apply {
                            roundingMode = RoundingMode.FLOOR
                        }.format(value.toBigDecimal())
                        model.glucose = decimalFormat.replace(",", ".").toFloat() // 统一使用点号
                    }
                }

                ComponentUtilsAliases.t(glucoseList.element, "heartList Week: ")

                // 记录周起始日期（用于 UI 文本更新）
                GeoLogUtils.logDebug("输出weekStart=" + weekStartDate.element + "  calendar.time" + weekEnd)
                // The start date has to be saved here, because the loop below moves
                // weekStartDate.element forward one day per pass.
                weekStart = weekStartDate.element

                // 遍历周 1-7 天，创建每日 TempEntry
                for (i in 0..6) {
                    // Captures this pass's date before the loop advances it. The filter compares
                    // year, month and day, so readings from other weeks never land in this bucket.
                    val day = weekStartDate.element
                    // 筛选当前日期的数据（同一年、同一月、同一天）
                    val dayList = glucoseList.element.filter { model ->
                        val calendarModel = Calendar.getInstance().apply {
                            // model.time is in seconds. Multiplying by 1000 gives the milliseconds
                            // that Calendar expects.
                            timeInMillis = (model.time * 1000)
                        }
                        calendarModel.get(Calendar.YEAR) == yearOf(day) &&
                                calendarModel.get(Calendar.MONTH) + 1 == monthOf(day) && // Calendar.MONTH 从 0 开始
                                calendarModel.get(Calendar.DAY_OF_MONTH) == dayOf(day)
                    }
                    // Zero and negative readings are dropped before min and max, so a day whose
                    // readings are all 0 counts as empty.
                    val validValues = dayList.mapNotNull { model ->
                        val value = model.glucose
                        if (value > 0f) value else null
                    }
                    val minGlucose = validValues.minOrNull()
                    val maxGlucose = validValues.maxOrNull()

                    // 创建 TempEntry（明细列表为空）
                    val noHeaderlist: MutableList<ListTemp> = mutableListOf()
                    // The x index is the weekday position 0..6, not the day of the month. A day
                    // with no positive reading still gets an entry with min and max 0, so there
                    // are always 7 entries.
                    if (minGlucose != null && maxGlucose != null) {
                        tempEntries.add(TempEntry(i, minGlucose, maxGlucose, noHeaderlist))
                    } else {
                        // 如果没有数据，创建空的TempEntry
                        tempEntries.add(TempEntry(i, 0f, 0f, noHeaderlist))
                    }

                    // Advances the shared reference by one day, so the next pass filters the
                    // following date.
                    weekStartDate.element = DateUtils.getNextDay(weekStartDate.element)
                }
            }

            // -------------------------- 月数据（2：月视图） --------------------------
            2 -> {
                // The trailing 0 is the same value the week branch passes for glucose; the
                // temperature calls pass 1 or 2. The result is read only after this blocking call
                // returns.
                RealmDatabase.db.writeBlocking(TempQueryCallback(glucoseList, selectedDate, 0))
                glucoseList.element.forEach { model ->
                    if (model.glucose > 0f) {
                        val value = model.glucose
                        val decimalFormat = DecimalFormat("#.#").apply {
                            roundingMode = RoundingMode.FLOOR
                        }.format(value.toBigDecimal())
                        model.glucose = decimalFormat.replace(",", ".").toFloat() // 统一使用点号
                    }
                }
                // 获取 1-31 日的最高 / 最低值，创建每日 TempEntry
                val calendar = Calendar.getInstance()
                // The filter matches the day of the month only, not the month or year. Days 1..31
                // each get an entry, so in a 30-day month day 31 becomes (31, 0, 0) when the list
                // covers one month.
                for (day in 1..31) {
                    val list = glucoseList.element.filter { model ->
                        // 将秒级时间戳转换为 Calendar
                        calendar.timeInMillis = (model.time * 1000)
                        // 匹配当前日期（day）且数值有效的数据
                        calendar.get(Calendar.DAY_OF_MONTH) == day && model.glucose > 0f
                    }

                    // 若当天没有有效数据，创建空 TempEntry
                    if (list.isEmpty()) {
                        tempEntries.add(TempEntry(day, 0f, 0f, ArrayList()))
                        continue
                    }

                    // 找出最低/最高值
                    val minGlucose = list.minByOrNull { it.glucose }!!.glucose
                    val maxGlucose = list.maxByOrNull { it.glucose }!!.glucose

                    tempEntries.add(TempEntry(day, minGlucose, maxGlucose, ArrayList()))
                }
            }

            // -------------------------- 日数据（其他值：24 小时） --------------------------
            else -> {
                // This call passes the constant 10, the glucose data type from initView, together
                // with the holder and this fragment. selectedDate is not passed to it.
                RealmDatabase.db.writeBlocking(RealmQueryCallback(10, glucoseList, this))
                glucoseList.element.forEach { model ->
                    if (model.glucose > 0f) {
                        val value = model.glucose
                        val decimalFormat = DecimalFormat("#.#").apply {
                            roundingMode = RoundingMode.FLOOR
                        }.format(value.toBigDecimal())
                        // Applies the same floor to one decimal as in the week and month branches.
                        // For example, 7.99 becomes "7.9" and then 7.9f.
                        model.glucose = decimalFormat.replace(",", ".").toFloat() // 统一使用点号
                    }
                }

                // 遍历 24 小时，为每小时创建 TempEntry
                for (hour in 0..23) {
                    // 筛选该小时的所有数据
                    val hourList = glucoseList.element.filter { model ->
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = model.time * 1000
                        }
                        // Buckets by hour of day only. Readings at 08:10 and 08:50 both go to hour
                        // 8; which day they come from depends on what the query returned.
                        DateUtils.getHour(calendar.time) == hour
                    }
                    // Only positive readings count toward min and max. An hour with none gets 0
                    // for both through the ?: defaults below.
                    val hourValues = hourList.mapNotNull { model ->
                        val value = model.glucose
                        if (value > 0f) value else null
                    }

                    val minGlucose = hourValues.minOrNull()
                    val maxGlucose = hourValues.maxOrNull()
                    val glucoseItem: MutableList<ListTemp> = mutableListOf()
                    // The detail list keeps every reading of the hour, including zero or negative
                    // ones, each stored as ListTemp(hour, v, v). The list is then copied into a
                    // kotlin.collections.ArrayDeque. The week and month entries carry empty detail
                    // lists.
                    for (index in hourList.indices) {
                        glucoseItem.add(ListTemp(hour, hourList[index].glucose, hourList[index].glucose))
                    }
                    // 创建TempEntry（min/max 为 null 时默认 0f）
                    tempEntries.add(
                        TempEntry(
                            hour,
                            minGlucose ?: 0f,
                            maxGlucose ?: 0f,
                            ArrayDeque(glucoseItem)
                        )
                    )
                }
            }
        }
        // The statistics cover the whole loaded list, not one bucket, and use the floored values.
        // For example, readings 5.67, 6.81 and 0 give min "5.6", max "6.8" and average "6.2"; the
        // 0 is skipped.
        val validValues = glucoseList.element.mapNotNull { model ->
            // 过滤无效数据（<=0 的数据）
            val value = model.glucose
            if (value > 0f) value else null
        }

        // 统计最大 / 最小 / 平均值（处理空列表默认值）
        minValue = validValues.minOrNull()?.toString() ?: "-"
        // Float.toString is used, so a whole value shows as "6.0" here, while the floored
        // per-reading format would give "6".
        maxValue = validValues.maxOrNull()?.toString() ?: "-"
        // The average keeps one decimal. Example: 5.4 and 6.8 average to 6.1, which shows as
        // "6.1". Min and max keep their decimals.
        averageValue = if (validValues.isNotEmpty()) {
            // This formatter keeps DecimalFormat's default HALF_EVEN rounding, unlike the FLOOR
            // used per reading. Forcing '.' keeps commas out of the text on every locale.
            DecimalFormat("#.#", DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' })
                .format(validValues.average())
        } else {
            "-"
        }
    }

    // 加载体温数据
    fun loadTempData(dateRange: Int, selectedDate: Date) {
        // 1. 初始化临时数据列表（由查询回调写入）
        val tempList = Ref.ObjectRef<List<TempModel>>()
        // This is the same holder pattern as the glucose loader. An empty result gives zero
        // entries in every bucket and "-" for all statistics.
        tempList.element = emptyList()
        // Shares tempEntries with loadBloodGlucoseData. Whichever loader runs last determines the
        // list's content.
        tempEntries.clear() // 清空旧数据

        when (dateRange) {
            // -------------------------- 周数据（1：周视图） --------------------------
            1 -> {
                // 计算周起始日期（根据设置动态调整）
                val weekStartDate = Ref.ObjectRef<Date>()
                // Applies the same first-weekday rule as the glucose week view: 0 is Sunday, 1
                // (the default) is Monday, and any other value is Saturday.
                weekStartDate.element = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                    0 -> DateUtils.getWeekStartFromSunday(selectedDate)
                    1 -> DateUtils.getWeekStartFromMonday(selectedDate)
                    else -> DateUtils.getWeekStartFromSaturday(selectedDate)
                }
                // Again start plus 6 days at 23:59:59. It is used only in the debug log; the query
                // gets the start reference.
                val weekEnd = Calendar.getInstance().apply {
                    time = weekStartDate.element
                    add(Calendar.DATE, 6) // 加 6 天得到周结束日期

                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.time // 转换为 Date 对象
                // The trailing 1 is the value the temperature calls pass where the glucose week
                // query passes 0.
                RealmDatabase.db.writeBlocking(
                    DateRangeQueryCallback(
                        tempList,
                        weekStartDate,

                        1 // 体温
                    )
                )
                tempList.element.forEach { temp ->
                    if (temp.temp > 0) {
                        var tempcelsius = temp.temp
                        // CURR_UNIT_TEMP is read once per reading. A value of 1 applies C × 1.8 +
                        // 32; any other value keeps temp unchanged.
                        val tempUnit: Int = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
                        if (tempUnit == 1) {
                            tempcelsius = temp.temp * 1.8f + 32
                        }
                        // Setting the symbols explicitly takes the place of the comma replacement
                        // used for glucose. For example, 37.2 °C in Fahrenheit mode gives about
                        // 98.96, which FLOOR turns into "98.9" and then 98.9f.
                        val decimalFormat = DecimalFormat("#.#").apply {
                            decimalFormatSymbols =
                                DecimalFormatSymbols.getInstance().apply {
                                    decimalSeparator = '.' // 强制使用点号
                                }
                            roundingMode = RoundingMode.FLOOR
                        }.format(tempcelsius)
                            .toFloat()
                        // tempValue receives the converted and rounded value, which the min/max and
                        // statistics below read as temp. Example: 36.5 with CURR_UNIT_TEMP = 1
                        // gives 36.5 * 1.8 + 32 = 97.7, which floors to "97.7". Setting the
                        // decimal separator to '.' keeps toFloat from failing on locales that use
                        // a comma.
                        temp.tempValue =
                            decimalFormat
                    }
                }


                ComponentUtilsAliases.t(tempList.element, "heartList Week: ")

                // 记录周起始日期（用于 UI 文本更新）
                GeoLogUtils.logDebug("输出weekStart=" + weekStartDate.element + "  calendar.time" + weekEnd)
                // The start is recorded before the loop moves weekStartDate.element forward day by
                // day.
                weekStart = weekStartDate.element

                // 遍历周 1-7 天，创建每日 TempEntry
                for (i in 0..6) {
                    // This pass's date. Matching year, month and day keeps readings from the
                    // previous or next week out of this bucket.
                    val day = weekStartDate.element

                    // 筛选当前日期的数据（使用 Calendar 比较年 / 月 / 日）
                    val tempListday = tempList.element
                        .filter { tempModel ->
                            val calendarTemp = Calendar.getInstance().apply {
                                // The stored time is in seconds and is scaled to the milliseconds
                                // Calendar uses.
                                timeInMillis = (tempModel.time * 1000)

                            }

                            // 同一年、同一月、同一天
                            calendarTemp.get(Calendar.YEAR) == yearOf(day) &&
                                    calendarTemp.get(Calendar.MONTH) + 1 == monthOf(day) && // Calendar.MONTH 从 0 开始
                                    calendarTemp.get(Calendar.DAY_OF_MONTH) == dayOf(day)
                        }


                    // 2. 在筛选后的列表中找最大值和最小值
                    val maxHeartRate = tempListday
                        .mapNotNull { tempModel ->
                            val heartRate = tempModel.temp

                            // The maximum for the day comes from temp, with zero and negative
                            // readings removed. If none remain, it is null.
                            if (heartRate > 0f) heartRate else null
                        }
                        .maxOrNull()

                    // The minimum applies the same positive-only filter, so both values are null
                    // together or non-null together.
                    val minHeartRate = tempListday
                        .mapNotNull { tempModel ->
                            val heartRate = tempModel.temp

                            if (heartRate > 0f) heartRate else null
                        }
                        .minOrNull()


                    // 创建TempEntry（明细列表为空）
                    val noHeaderlist: MutableList<ListTemp> = mutableListOf()
                    // Both values are non-null only when at least one reading that day is
                    // positive. That day then gets (i, min, max); otherwise it gets (i, 0, 0).
                    if (maxHeartRate != null && minHeartRate != null) {
                        val entry = TempEntry(
                            i,
                            minHeartRate,
                            maxHeartRate,
                            noHeaderlist
                        )

                        tempEntries.add(entry)
                    } else {
                        // 如果没有数据，创建空的TempEntry
                        val entry = TempEntry(
                            i,
                            0f,
                            0f,
                            noHeaderlist
                        )
                        tempEntries.add(entry)
                    }

                    // Moves to the next calendar day, so seven passes cover start through start
                    // plus 6.
                    weekStartDate.element = DateUtils.getNextDay(weekStartDate.element)

                }
            }

            // -------------------------- 月数据（2：月视图） --------------------------
            2 -> {
                // 获取 1-31 日的最高 / 最低体温，创建每日 TempEntry
                val calendar = Calendar.getInstance()


                // The trailing 1 matches the week temperature query. The list is complete once
                // this blocking call returns.
                RealmDatabase.db.writeBlocking(
                    TempQueryCallback(
                        tempList,
                        selectedDate,
                        1 // 体温
                    )
                )
                tempList.element.forEach { temp ->
                    if (temp.temp > 0) {
                        // 原始温度
                        var tempcelsius = temp.temp
                        // The same unit switch as in the week branch. For example, 36.0 °C becomes
                        // 96.8, and FLOOR keeps "96.8".
                        val tempUnit: Int = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
                        // 若当前单位是华氏度，则转换
                        if (tempUnit == 1) {
                            tempcelsius = temp.temp * 1.8f + 32
                        }

                        // 使用 DecimalFormat 格式化（处理精度和舍入）
                        val decimalFormat = DecimalFormat("#.#").apply {
                            // 强制使用点号作为小数点
                            decimalFormatSymbols =
                                DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' }
                            // 向下取整
                            roundingMode = RoundingMode.FLOOR
                        }.format(tempcelsius)
                            .toFloat()
                        // 将格式化后的值写回模型
                        temp.tempValue = decimalFormat
                    }
                }
                // The single calendar created above is reused for every reading. This works
                // because filter runs sequentially.
                for (day in 1..31) {


                    // This matches only by day of month and requires temp > 0. Readings from
                    // another month on the same day number would share a bucket if the query
                    // returned them.
                    val list = tempList.element.filter { tempModel ->
                        // 将秒级时间戳转换为 Calendar
                        calendar.timeInMillis = (tempModel.time * 1000)
                        // 匹配当前日期（day）且温度有效的数据
                        calendar.get(Calendar.DAY_OF_MONTH) == day && tempModel.temp > 0f
                    }

                    // 若当天没有有效温度数据，创建空 TempEntry
                    if (list.isEmpty()) {
                        // An empty day still adds (day, 0, 0), so the month always produces 31
                        // entries.
                        tempEntries.add(
                            TempEntry(
                                day,
                                0f,
                                0f,
                                ArrayList()
                            )
                        )
                        continue
                    }

                    // 找出最低/最高温度

                    val minTemp = list.minByOrNull { it.temp }!!.temp
                    // The list is non-empty here, so both !! calls find a model. Min and max are
                    // taken over temp.
                    val maxTemp = list.maxByOrNull { it.temp }!!.temp

                    tempEntries.add(
                        TempEntry(
                            day,
                            minTemp,
                            maxTemp,
                            ArrayList()
                        )
                    )
                }

            }

            // -------------------------- 日数据（其他值：24 小时） --------------------------
            else -> {
                // The day view passes 2 where the week and month temperature queries pass 1,
                // together with selectedDate.
                RealmDatabase.db.writeBlocking(
                    TempQueryCallback(
                        tempList,
                        selectedDate,
                        2
                    )
                )


                tempList.element?.forEach { temp ->
                    if (temp.temp > 0) {
                        var tempcelsius = temp.temp
                        val tempUnit: Int = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
                        if (tempUnit == 1) {
                            tempcelsius = temp.temp * 1.8f + 32
                        }
                        val decimalFormat = DecimalFormat("#.#").apply {
                            decimalFormatSymbols =
                                DecimalFormatSymbols.getInstance().apply {
                                    decimalSeparator = '.' // 强制使用点号
                                }
                            roundingMode = RoundingMode.FLOOR
                        }.format(tempcelsius)
                            .toFloat()
                        // Each positive reading gets its converted value floored to one decimal.
                        // For example, 36.58 in Celsius mode becomes 36.5.
                        temp.tempValue =
                            decimalFormat
                    }
                }


                // 遍历 24 小时，为每小时创建 TempEntry
                for (hour in 0..23) {
                    // 从tempList中获取该小时的所有TempModel
                    val hourList = tempList.element
                        .filter { tempModel ->
                            // 将时间戳转换为Calendar以获取小时
                            val calendar = Calendar.getInstance().apply {
                                timeInMillis = tempModel.time * 1000
                            }

                            val date = calendar.time
                            // Only the hour is compared, so readings at 14:00 and 14:59 both land
                            // in hour 14.
                            DateUtils.getHour(date) == hour
                        }
                    // Despite its name, this holds the positive temps of the hour. It feeds the
                    // min and max below.
                    val hourTitles = hourList
                        .mapNotNull { tempModel ->
                            // 判断温度值
                            val temp = tempModel.temp

                            if (temp > 0f) temp else null
                        }

                    // 计算 min/max 温度（处理空列表情况）
                    val minTemp = hourTitles.minOrNull()
                    // maxOrNull returns null for an hour with no positive reading, and the entry
                    // below turns that into 0.
                    val maxTemp = hourTitles.maxOrNull()
                    val tempItem: MutableList<ListTemp> = mutableListOf()
                    // Every reading of the hour goes into the details, including zero or negative
                    // temps. Each is stored as ListTemp(hour, temp, temp).
                    for (index in hourList.indices) {
                        tempItem.add(
                            ListTemp(
                                hour,
                                hourList[index].temp,
                                hourList[index].temp

                            )
                        )

                    }
                    // 创建TempEntry（min/max 为 null 时默认 0f）
                    val entry = TempEntry(
                        hour,
                        minTemp ?: 0f,
                        maxTemp ?: 0f,
                        ArrayDeque(tempItem)
                    )
                    // After 24 passes, tempEntries holds one entry per hour, 0..23, in order.
                    tempEntries.add(entry)
                }


            }
        }
        // The statistics use every loaded reading's temp field, with values of zero or below
        // removed.
        val validTemps = tempList.element
            .mapNotNull { tempModel ->
                // 过滤无效数据（<=0 的数据）
                val celsiusTemp = tempModel.temp
                if (celsiusTemp > 0) celsiusTemp else null
            }

        // 统计最大 / 最小 / 平均值（处理空列表默认值）
        maxValue = validTemps.maxOrNull()?.toString() ?: "-"
        // Float.toString gives, for example, "36.5" or "37.0". An empty list gives "-".
        minValue = validTemps.minOrNull()?.toString() ?: "-"
        // The average keeps one decimal. Example: 36.5 and 36.8 average to about 36.65, which
        // shows as "36.6". The statistics read the value in the unit chosen by CURR_UNIT_TEMP.
        averageValue = if (validTemps.isNotEmpty()) {
            // 平均值保留一位小数
            val sum = validTemps.average()

            // The average uses HALF_EVEN rounding to one decimal with a '.' separator. For
            // example, 36.4 and 36.7 average to about 36.55, shown as "36.6".
            DecimalFormat("#.#", DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' })
                .format(sum)
        } else {
            "-"
        }
    }

}
