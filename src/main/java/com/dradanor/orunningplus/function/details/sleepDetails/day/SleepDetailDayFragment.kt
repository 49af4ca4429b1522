/*
 * Shows one day of sleep records. The day's segments become slices of a 24-hour pie, which is
 * rotated so the ring starts at bed time. Totals, stage percentages, bed and wake times and a
 * score fill the text views, a seven-day stacked bar chart ends at the same day, and a list covers
 * the evening-to-evening window. A dated event sets `date`, then `loadDayData` fills the shared
 * string fields and the pie lists, and then `updatePieChart` pushes them to the views, so the two
 * calls must run in that order. Pre-sleep states and mood picked in the grid are written to Realm
 * by `saveSleepState`.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.day

import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.SleepStateModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailDayBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.database.RealmDatabase
import event.EventMessage
import app.dispatch.RealmWriteAction
import app.handler.TaggedHandler
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * 睡眠详情  日
 */
class SleepDetailDayFragment : BaseFragment<FragmentSleepDeatailDayBinding>(), com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    /**
     * Left null when the package check in `initView` hides the content block, so every use goes
     * through a safe call.
     */
    var sleepDataAdapter: SleepDataDayAdapter? = null
    var sleepStateModel: SleepStateModel? = null

    /**
     * Starts as yesterday and is replaced by `onGetEvent`. `setupBarChart`, `saveSleepState` and
     * the naps window in `loadDayData` all read this field rather than a parameter.
     */
    var date: Date = DateUtils.getDayBefore(Date())
    /**
     * `pieEntries` and `pieColors` are parallel lists: the color at index i paints the slice at
     * index i. Every add in `loadDayData` therefore pairs one entry with one color, and both lists
     * are cleared at the start of each load.
     */
    val pieEntries = ArrayList<PieEntry>() // 数据集
    val pieColors = ArrayList<Int>() // 颜色

    /**
     * Display strings shared between `loadDayData`, which writes them (real values or dash
     * placeholders), and `updatePieChart`, which copies them into the views.
     */
    var sleepHours = ""
    var sleepMinutes = ""
    var sleepPercent = ""
    var bedTime = ""
    var wakeTime = ""
    var deepSleepTime = ""
    var lightSleepTime = ""
    var awakeTime = ""
    var deepSleepPercent = ""
    var lightSleepPercent = ""
    var awakePercent = ""

    /**
     * Holds the result of that call, taken once when the fragment is built. `loadDayData` compares
     * it with fixed device-name strings to choose how slices, bed time and wake time are drawn.
     */
    val deviceType = com.veepoo.protocol.OneLineHelpers.e()
    /**
     * Rebuilt from scratch on every `setupBarChart` call, with one stacked entry per day at x
     * positions 0 to 6.
     */
    var barEntries = java.util.ArrayList<BarEntry>()

    /**
     * Filled by `initInjector`. Its order is the order of the grid cells, so a click position
     * indexes straight into this list.
     */
    var stateList = ArrayList<SleepStateModel>()
    /**
     * -1 means no mood has been picked, and `saveSleepState` only writes `mood` when the value
     * differs from it.
     */
    var stateId = -1
    /**
     * Read from the saved device once, at construction, and stored as the `mac` of each saved
     * `SleepStateModel`.
     */
    val userId = BleDeviceManager.getInstance().getSavedDevice().mac
    /**
     * Selected pre-sleep states. `saveSleepState` copies the list into the model only when it is
     * not empty.
     */
    var stateIds: RealmList<Int> = realmListOf()
    var dateSet: LinkedHashSet<Int> = LinkedHashSet()
    /**
     * Upper bound of the bar chart's y axis. It starts at 720 and only ever grows, to the largest
     * light+deep+awake day total seen so far. The field outlives each `setupBarChart` call, so a
     * high day keeps the axis raised after the chart moves to other weeks.
     */
    var maxBarValue = 720f

    val hourUnit = AppContextHolder.getAppContext().getString(R.string.time_unit_h)
    val minuteUnit = AppContextHolder.getAppContext().getString(R.string.minuteshort)
    val packageName = AppContextHolder.getAppContext().packageName
    /**
     * Captured once at construction and handed to `PreSleepDayAdapter`. An empty value makes that
     * adapter keep the layout's own text colors.
     */
    val TabsFragmentTextColor = getglobalTextColor1()
    /**
     * `loadDayData` builds and shows a local list of the same name, not this field.
     */
    val preSleepStateDataList = java.util.ArrayList<PreSleepState>()
    /** The sleep line chart's rows for the shown day, as SleepDayDateListener fills them. */
    val extraList = ArrayList<SleepLineChartData>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_deatail_day
    }

    /**
     * Builds the 18 pre-sleep choices in grid order and attaches the date picker listener. It has
     * to run before `initView`, because `initView` hands `stateList` to the adapter.
     */
    override fun initInjector() {
        stateList = arrayListOf(
            createSleepStateModel(
                R.string.presleep_state_read,
                R.drawable.presleep_read,
                R.drawable.presleep_read_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_music,
                R.drawable.presleep_music,
                R.drawable.presleep_music_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_workout,
                R.drawable.presleep_workout,
                R.drawable.presleep_workout_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_coffee,
                R.drawable.presleep_coffee,
                R.drawable.presleep_coffee_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_alcohol,
                R.drawable.presleep_alcohol,
                R.drawable.presleep_alcohol_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_latewater,
                R.drawable.presleep_latewater,
                R.drawable.presleep_latewater_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_eatlate,
                R.drawable.presleep_eatlate,
                R.drawable.presleep_eatlate_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_lateScreerplay,
                R.drawable.presleep_latescreen,
                R.drawable.presleep_latescreen_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_games,
                R.drawable.presleep_games,
                R.drawable.presleep_games_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_anxiety,
                R.drawable.presleep_anxiety,
                R.drawable.presleep_anxiety_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_stress,
                R.drawable.presleep_stress,
                R.drawable.presleep_stress_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_sick,
                R.drawable.presleep_sick,
                R.drawable.presleep_sick_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_tiredness,
                R.drawable.presleep_tiredness,
                R.drawable.presleep_tiredness_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_work,
                R.drawable.presleep_work,
                R.drawable.presleep_work_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_noise,
                R.drawable.presleep_noise,
                R.drawable.presleep_noise_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_bath,
                R.drawable.presleep_bath,
                R.drawable.presleep_bath_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_tidyroom,
                R.drawable.presleep_tidyroom,
                R.drawable.presleep_tidyroom_selected
            ),
            createSleepStateModel(
                R.string.presleep_state_other,
                R.drawable.presleep_other,
                R.drawable.presleep_other_selected
            )
        )

        // The date view reports day changes through `SleepDayDateListener`, which holds this
        // fragment.
        mBind.dayDateView.setListener(SleepDayDateListener(this))
    }

    /**
     * Labels come from `ShareUtils.getString`. Each model carries two icons so the adapter can
     * swap between them on selection.
     */
    private fun createSleepStateModel(
        stringRes: Int,
        unSelectedIconRes: Int,
        selectedIconRes: Int
    ): SleepStateModel {
        return SleepStateModel().apply {
            preSleepStateString = ShareUtils.getString(stringRes)
            this.unSelectedIconRes = unSelectedIconRes
            this.selectedIconRes = selectedIconRes
        }
    }

    /**
     * Theming runs only when a global text color is set. Most labels get the gray text color, and
     * the break line is tinted with the global color. When the package name matches the one
     * checked here, the whole content block is hidden and no grid or mood listeners are attached.
     */
    override fun initView() {
        if (getglobalTextColor1() != "") {
            mBind.tvSleepHours.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepMinutes.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepPercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvBedTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWakeUpTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepHoursUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepMinutesUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvBedTimeTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWakeUpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDaySleepAll.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepAllTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepAllTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLightSleepTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDeepSleepTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepGradeTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepLightPercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepDeepPercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepGradePercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDaySleepAllTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.recyclerviewFragmentLogin.tvMoodTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.recyclerviewFragmentLogin.tvMoodFirst.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.recyclerviewFragmentLogin.tvMoodSecond.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.recyclerviewFragmentLogin.tvMoodThird.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.recyclerviewFragmentLogin.tvMoodFourth.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.recyclerviewFragmentLogin.tvMoodFifth.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvMoodHint.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLightSleepLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDeepSleepLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAwakeLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLightSleepPercentLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDeepSleepPercentLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAwakePercentLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlLightSleepTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlSleepGradeTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlDeepSleepTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvScoreTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // This tint uses the global text color, unlike the gray used for the labels around it.
            mBind.ivBreakLine.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.rlTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepStageTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvLightSleepTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvLightSleepTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvLightSleepPercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvLightSleepUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvDeepSleepTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvDeepSleepPercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvDeepSleepTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvDeepSleepUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvAwakeTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvAwakeTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.vTvTime.tvAwakePercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.ivIcon.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvScoreUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSleepLast.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvScoreMax.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.txt.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvReportTitleDay.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Exactly two background colors give a left-to-right gradient on the report header.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.rlReportTop.background = gradientDrawable

            } else {
                // Any other count falls back to a solid color from the first entry, or from null
                // when the list is missing, whatever `parseColorOrDefault` makes of that.
                mBind.rlReportTop.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(
                            0
                        )
                    )
                )
            }
        }

        // Hiding the content means `sleepDataAdapter` stays null and the mood icons keep no click
        // handlers.
        if (packageName == "com.timeproducts.limitsmart") {
            mBind.llContent.visibility = View.GONE
        } else {
            sleepDataAdapter = SleepDataDayAdapter(R.layout.item_select_sleep_state, stateList)
            sleepDataAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            // Five columns, so the 18 states fill three full rows and a fourth row of three.
            mBind.rcSleepData.layoutManager = GridLayoutManager(mActivity, 5)
            mBind.rcSleepData.adapter = sleepDataAdapter
            // `StateItemClickListener` gets the fragment, so item clicks can update `stateIds` and
            // the adapter.
            sleepDataAdapter?.setOnItemClickListener(StateItemClickListener(this))

            // Each mood icon passes its own number, 1 to 5, to the shared click listener class.
            // The outdoor row below uses 0 with the same class.
            mBind.recyclerviewFragmentLogin.ivMoodFirst.setOnClickListener(
                SleepDetailDayClickListener(
                    this,
                    1
                )
            )
            mBind.recyclerviewFragmentLogin.ivMoodSecond.setOnClickListener(
                SleepDetailDayClickListener(
                    this,
                    2
                )
            )
            mBind.recyclerviewFragmentLogin.ivMoodThird.setOnClickListener(
                SleepDetailDayClickListener(
                    this,
                    3
                )
            )
            mBind.recyclerviewFragmentLogin.ivMoodFourth.setOnClickListener(
                SleepDetailDayClickListener(
                    this,
                    4
                )
            )
            mBind.recyclerviewFragmentLogin.ivMoodFifth.setOnClickListener(
                SleepDetailDayClickListener(
                    this,
                    5
                )
            )
        }

        // The dividers of the stage legend are hidden on every load, whatever the theme or
        // package.
        mBind.vTvTime.lightSleepDivider.visibility = View.GONE
        mBind.vTvTime.deepSleepDivider.visibility = View.GONE
        mBind.vTvTime.awakeDivider.visibility = View.GONE
        mBind.rlOutDoor.setOnClickListener(SleepDetailDayClickListener(this, 0))
    }


    /**
     * @param date 要查询的日期
     */
    fun loadDayData(date: Date) {
        // Loads one day and fills the shared fields. `getSleepRecords(date, true)` supplies the
        // records behind bed and wake time, the `false` list supplies the pie slices, and
        // `getMainSleepByDate` supplies the totals and score. The pie itself is only drawn when
        // `updatePieChart` runs afterwards.
        pieEntries.clear()
        pieColors.clear()
        val sleepNewDatalist = HealthRecordQuery.getSleepRecords(date, true)
        val morningNewDatalist = HealthRecordQuery.getSleepRecords(date, false)
        val sleepModel = HealthRecordQuery.getMainSleepByDate(date)
        // All three sources must be present and the stage minutes must not sum to zero. Otherwise
        // the else branch shows dashes.
        if (sleepNewDatalist.isNotEmpty() && morningNewDatalist.isNotEmpty() && sleepModel != null &&
            sleepModel.lightSleep + sleepModel.awakeSleep + sleepModel.deepSleep != 0
        ) {
            GeoLogUtils.logDebug("getSleepData  ${sleepNewDatalist.size}")
            GeoLogUtils.logDebug("getSleepData  $sleepModel")
            GeoLogUtils.logDebug("getSleepDatalist  $sleepNewDatalist")
            // `slepTotal` leaves out awake minutes and feeds the hours and minutes shown.
            // `sleepTotal` adds awake minutes and is compared with the goal. Example: deep 120,
            // light 300 and awake 30 give 7 h 0 min, and with a goal of 480 the goal text is
            // 450/480 → "93%".
            val slepTotal = sleepModel.deepSleep + sleepModel.lightSleep
            //睡眠总数据（计算求和）
            val sleepTotal = sleepModel.deepSleep + sleepModel.lightSleep + sleepModel.awakeSleep
            //今日一共睡眠（计算并展示）
            sleepPercent =
                (sleepTotal.toFloat() / HealthDataManager.getUserInfo().goalSleep * 100).toInt()
                    .toString() + "%"
            sleepHours = (slepTotal / 60).toString()
            sleepMinutes = (slepTotal % 60).toString()
            // Each stage is split into whole hours and leftover minutes: 135 minutes shows as "2 h
            // 15 min" in the localized units.
            lightSleepTime =
                "${sleepModel.lightSleep / 60} $hourUnit ${sleepModel.lightSleep % 60} $minuteUnit"
            deepSleepTime =
                "${sleepModel.deepSleep / 60} $hourUnit ${sleepModel.deepSleep % 60} $minuteUnit"
            awakeTime =
                "${sleepModel.awakeSleep / 60} $hourUnit ${sleepModel.awakeSleep % 60} $minuteUnit"

            if (sleepTotal > 0) {
                GeoLogUtils.logDebug("totaltotal" + sleepTotal + "  " + sleepModel.lightSleep + "  " + lightSleepPercent)
                val deepSleep = sleepModel.deepSleep
                val lightSleep = sleepModel.lightSleep
                val awake = sleepModel.awakeSleep
                // Integer division floors each share. Example: light 200, deep 100 and awake 10 of
                // 310 give 64, 32 and 3, which sum to 99. Any nonzero awake time that floors to 0
                // is shown as 1%.
                var awakePct = awake * 100 / sleepTotal
                if (awake > 0 && awakePct == 0) {
                    awakePct = 1

                }
                var lightPct = lightSleep * 100 / sleepTotal
                var deepPct = deepSleep * 100 / sleepTotal
                // Floors lose less than one point per stage, so the sum falls short of 100 by at
                // most 2, and `normalizePercents` hands out the missing points. In the example,
                // 64/32/3 becomes 64/32/4.
                if (lightPct + deepPct + awakePct < 100) {
                    val values = normalizePercents(lightPct, deepPct, awakePct)
                    lightPct = values[0]
                    deepPct = values[1]
                    awakePct = values[2]
                }
                lightSleepPercent = "${lightPct}%"
                deepSleepPercent = "${deepPct}%"
                awakePercent = "${awakePct}%"
            }
            mBind.tvSleepLightPercent.text = lightSleepPercent
            mBind.tvSleepDeepPercent.text = deepSleepPercent
            mBind.tvSleepGradePercent.text = awakePercent

            mBind.tvSleepAllTime.text = "$sleepHours $hourUnit $sleepMinutes $minuteUnit"
            mBind.tvLightSleepTime.text = lightSleepTime
            mBind.tvDeepSleepTime.text = deepSleepTime

            mBind.tvSleepGradeTime.text = awakeTime
            mBind.llTotalTime.visibility = View.VISIBLE
            // Score and gauge come from the main sleep record. A score of 0 hides the score icon
            // in `updateScore`.
            updateScore(sleepModel.score)
            var lastDate: Date? = null
            var pieDatas = 0
            // Each record adds one pie slice sized by `value` as a share of 1440, and the same
            // minutes go into `pieDatas` so the gray remainder after the loop closes the ring.
            for ((index, sleepBean) in morningNewDatalist.withIndex()) {
                // For this device type, gaps between records are padded. When `DateUtils` reports
                // more than 5 minutes between this record and the previous one, one gray slice per
                // minute of the gap is added, each sized by this record's value. An 8-minute gap
                // with value 1 adds 8 gray slices and 8 to `pieDatas`.
                if (deviceType == "DEVICE_VEEPOO") {
                    val sleepDate = Date(1000L * sleepBean.timestamp)
                    if (lastDate == null) lastDate = sleepDate
                    // 相距超过5分钟时按相距分钟数补充数据
                    if (DateUtils.getMinutesBetween(sleepDate, lastDate) > 5) {
                        val delNum = DateUtils.getMinutesBetween(
                            sleepDate,
                            lastDate
                        ).toInt()
                        for (step in 1..delNum) {
                            pieDatas += sleepBean.value
                            pieEntries.add(PieEntry(percentOfDay(sleepBean.value.toFloat())))
                            pieColors.add(
                                ContextCompat.getColor(
                                    AppContextHolder.getAppContext(),
                                    R.color.gray_heart_color
                                )
                            )
                        }
                        GeoLogUtils.logDebug("删除sleepBean.date==${DateUtils.getDateDifference("$lastDate", "$sleepDate")}")
                    }
                    lastDate = sleepDate

                }

                // Status 0 records are treated separately from the other statuses, whose color
                // comes from `CommonUtils.getSleepColor`.
                if (sleepBean.status == 0) {
                    if (deviceType in listOf(
                            "DEVICE_FUNDO",
                            "DEVICE_YC",
                            "DEVICE_ZH",
                            "DEVICE_MELRITEC",
                            "DEVICE_CRP"
                        )
                    ) {
                        GeoLogUtils.logDebug("醒来时间不计入睡眠")
                        // For the listed device types, status-0 records are skipped while
                        // `pieDatas` is still 0, so leading ones add no slice.
                        if (pieDatas != 0) {
                            pieDatas += sleepBean.value
                            pieEntries.add(PieEntry(percentOfDay(sleepBean.value.toFloat())))
                            // `&&` binds tighter than `||`: the second record (when there are at
                            // least two), the first record or the last record is gray, and any
                            // other awake record is yellow.
                            if (morningNewDatalist.size > 1 && index == 1 || index == 0 || index == morningNewDatalist.size - 1) {
                                pieColors.add(
                                    ContextCompat.getColor(
                                        AppContextHolder.getAppContext(),
                                        R.color.gray_heart_color
                                    )
                                ) // 绘制醒来的数据
                            } else {
                                pieColors.add(
                                    ContextCompat.getColor(
                                        AppContextHolder.getAppContext(),
                                        R.color.yellow_sleep_color
                                    )
                                ) // 绘制醒来的数据
                            }
                        }

                    } else {
                        pieDatas += sleepBean.value


                        pieEntries.add(PieEntry(percentOfDay(sleepBean.value.toFloat())))
                        // For other device types, a status-0 record longer than 90 units is drawn
                        // gray, and a shorter one takes the status color.
                        if (sleepBean.value > 90) {

                            pieColors.add(
                                ContextCompat.getColor(
                                    AppContextHolder.getAppContext(),
                                    R.color.gray_heart_color
                                )
                            ) // 绘制醒来的数据
                        } else {
                            pieColors.add(CommonUtils.getSleepColor(sleepBean.status))
                        }
                        GeoLogUtils.logDebug("pieDatas==3=${sleepBean.value}")
                    }


                } else {
                    pieDatas += sleepBean.value
                    pieEntries.add(
                        PieEntry(
                            percentOfDay(sleepBean.value.toFloat())
                        )
                    )
                    pieColors.add(CommonUtils.getSleepColor(sleepBean.status)) // 添加颜色
                }
            }
            // Whatever the records do not cover becomes one final gray slice. Example: 450 minutes
            // drawn leaves 990, a 68.75% slice.
            val total = 1440.0f - pieDatas // 剩余时间
            // 添加剩余时间及其颜色
            pieEntries.add(PieEntry(percentOfDay(total))) // 将剩余比例添加到饼图中
            pieColors.add(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.gray_heart_color
                )
            ) // 添加灰色
            GeoLogUtils.logDebug("pieDatas==$pieDatas $pieEntries")


            // Bed time is the first record in the bed-time list whose status is not 0, falling
            // back to the first record when all are 0.
            var startSleepModel = sleepNewDatalist.first()
            for (sleepModel1 in sleepNewDatalist) {
                if (sleepModel1.status != 0) {
                    startSleepModel = sleepModel1
                    break
                }
            }
            val calendarInstance: Calendar = Calendar.getInstance()
            calendarInstance.timeInMillis = 1000L * startSleepModel.timestamp
            val ih = calendarInstance[Calendar.HOUR_OF_DAY]
            val im = calendarInstance[Calendar.MINUTE]
            // Pie rotation follows the bed-time minute of the day, with midnight at -90 degrees.
            // Example: 22:30 is 1350 minutes, so 1350/1440·360 − 90 = 247.5.
            val minutes = ih * 60
            // 旋转角度
            rotationAngle = (minutes + im).toFloat() / 1440f * 360f - 90f
            // This device type takes the rotation from the first non-zero record of the slice list
            // instead. `bedTime` below still uses the hour and minute from the other list.
            if (deviceType == "DEVICE_OPLAYER") {
                var sleepModeln = morningNewDatalist.first()
                for (sleepModel1 in morningNewDatalist) {
                    if (sleepModel1.status != 0) {
                        sleepModeln = sleepModel1
                        break
                    }
                }
                Calendar.getInstance()
                val oplayerCalendar: Calendar = Calendar.getInstance()
                oplayerCalendar.timeInMillis = 1000L * sleepModeln.timestamp
                rotationAngle =
                    (oplayerCalendar[Calendar.HOUR_OF_DAY] * 60 + oplayerCalendar[Calendar.MINUTE]) / 1440f * 360f - 90f
            }
            GeoLogUtils.logDebug("startrotationAngle $rotationAngle  ++$ih  ++$im")

            // Zero-padded "HH:mm", taken from the same hour and minute that set the rotation.
            bedTime =
                String.format("%02d", ih) + ":" + String.format("%02d", im)
            // Wake time starts from the last record of the bed-time list, and its status picks
            // which branch below formats it.
            val endSleepModel = sleepNewDatalist.last()
            // Estimated wake minute of the day from bed time plus deep and light sleep. Only the
            // DEVICE_MELRITEC branch below reads it. Example: bed 22:30 with 480 minutes gives 480
            // - (1380 - 1320) - (60 - 30) = 390, which is 06:30. Bed 01:00 with 480 minutes gives
            // 60 + 480 = 540, which is 09:00.
            val wakeEnd = if (ih > 20) {
                sleepModel.deepSleep + sleepModel.lightSleep - (1380 - minutes) - (60 - im)
            } else {
                (sleepModel.deepSleep + sleepModel.lightSleep + minutes + im) % 1440
            }
            // The calendar is reused, so `calendarInstance` now holds the end record's time and no
            // longer the bed time.
            calendarInstance.timeInMillis =
                1000L * endSleepModel.timestamp
            val endIh = calendarInstance[Calendar.HOUR_OF_DAY]
            val endIm = calendarInstance[Calendar.MINUTE]
            val type = com.veepoo.protocol.OneLineHelpers.e()
            // A non-zero final status means the record is still asleep, so wake time is its start
            // plus its length. For the listed device type it is the `wakeEnd` estimate instead.
            wakeTime = if (endSleepModel.status != 0) {
                if (type == "DEVICE_MELRITEC") {
                    String.format("%02d", (wakeEnd / 60)) + ":" + String.format(
                        "%02d",
                        wakeEnd % 60
                    )
                } else {
                    val endSleep = DateUtils.toTimestamp(
                        "$endIh:$endIm",
                        SimpleDateFormat("HH:mm", Locale.getDefault())
                    )
                    // `value` is taken as minutes: a last record at 06:10 with value 20 gives
                    // 06:30.
                    val wakes = endSleepModel.value * 60000 + endSleep
                    SimpleDateFormat("HH:mm").format(Date(wakes))
                }
            } else if (calendarInstance.time == null) {
                "00 : 00"
            } else if (deviceType == "DEVICE_VEEPOO") {
                // For this device type, a status-0 end record shows one minute after its start:
                // 06:58 shows 06:59, and 06:59 rolls over to 07:00.
                val wakeIm: Int
                val wakeIh: Int
                if (endIm > 58) {
                    wakeIh = endIh + 1
                    wakeIm = 0
                } else {
                    wakeIm = endIm + 1
                    wakeIh = endIh
                }
                String.format("%02d", wakeIh) + ":" + String.format("%02d", wakeIm)
            } else {
                // Every other device shows the end record's own hour and minute.
                String.format("%02d", endIh) + ":" + String.format("%02d", endIm)
            }
            // The bar chart is rebuilt in both branches, so the seven-day view still shows when
            // the chosen day has no data.
            setupBarChart()

            // This is the list that `DayBlockingTask` fills and the adapter below shows.
            val preSleepStateDataList: ArrayList<PreSleepState> = java.util.ArrayList()
            val endTime = Calendar.getInstance()
            val endYear = DateUtils.getYear(this.date)
            val endMonth = DateUtils.getMonth(this.date)
            val endDayOfMonth = DateUtils.getDay(this.date)
            // Window from 19:00:00 on the day before `date` to 18:59:59 on `date`, in epoch
            // seconds. `getMonth` is used minus 1 to match Calendar's 0-based months. On the 1st,
            // day minus 1 is 0, which the lenient Calendar rolls back to the last day of the
            // previous month.
            endTime.set(endYear, endMonth - 1, endDayOfMonth - 1, 19, 0, 0)
            val end1 = Ref.LongRef()
            end1.element = endTime.time.time / 1000L
            endTime.set(endYear, endMonth - 1, endDayOfMonth, 18, 59, 59)
            val startTime = Ref.LongRef()
            startTime.element = endTime.time.time / 1000L
            // A blocking write, so the list is filled before the adapter is attached below. The
            // task receives the fragment, which lets it call `showNapList` or `showNoNaps`.
            RealmDatabase.db.writeBlocking(
                DayBlockingTask(
                    end1,
                    startTime,
                    this@SleepDetailDayFragment,
                    preSleepStateDataList,
                    1
                )
            )

            val preSleepDayAdapter: PreSleepDayAdapter
            val grideLayoutManagers = GridLayoutManager(context, 1)
            mBind.rvPreSleepStateList.layoutManager = grideLayoutManagers
            preSleepDayAdapter = PreSleepDayAdapter(TabsFragmentTextColor, preSleepStateDataList)
            mBind.rvPreSleepStateList.adapter = preSleepDayAdapter
        } else {
            // No usable record: every display field gets a dash placeholder. The pie lists stay
            // empty because they were cleared at the start.
            sleepHours = "-"
            sleepMinutes = "-"
            sleepPercent = "-%"
            bedTime = "-- : --"
            wakeTime = "-- : --"
            deepSleepTime = "- $hourUnit - $minuteUnit"
            lightSleepTime = "- $hourUnit - $minuteUnit"
            awakeTime = "- $hourUnit - $minuteUnit"
            lightSleepPercent = "-%"
            deepSleepPercent = "-%"
            awakePercent = "-%"
            setupBarChart()
            updateScore(0)
            mBind.llTotalTime.visibility = View.GONE
        }
    }

    /**
     * Saves the day's picks under the local midnight of `date`, in seconds. An empty `stateIds` or
     * a `stateId` of -1 leaves that field unset on the new model. Nothing is written when no user
     * is logged in.
     */
    fun saveSleepState() {
        val sleepStateModel = SleepStateModel()
        val time = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.time.time / 1000
        sleepStateModel.time = time
        if (stateIds.isNotEmpty()) {
            sleepStateModel.preSleepState = stateIds
        }
        if (stateId != -1) {
            sleepStateModel.mood = stateId
        }


        sleepStateModel.mac = userId

        // The login check comes after the model is built, so a logged-out call builds it and then
        // discards it.
        if (!ManagerHolder.getUserManager().isLoggedIn()) return
        RealmDatabase.db.writeBlocking(RealmWriteAction(14, this, sleepStateModel))
    }


    /**
     * Only "TodayDate" events are handled. Because registration happens in `onStart` and `onStop`,
     * events arrive only while the fragment is started.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.action == "TodayDate") {
            date = event.data as Date
            // The shown day is always one day before the event's date.
            date = DateUtils.getDayBefore(date)
            mBind.dayDateView.setDayTime(date)
            // The picker cannot go past yesterday, whatever date the event carried.
            mBind.dayDateView.setDayEndTime(DateUtils.getDayBefore(Date()))
            // `loadDayData` must come first, since `updatePieChart` only copies the fields and
            // lists it fills.
            loadDayData(date)
            updatePieChart()

        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }

    /**
     * 设置柱状图
     */
    fun setupBarChart() {
        // Builds the stacked light/deep/awake bars for the seven days ending at `date`, the
        // average sleep line and the day/month axis labels. Existing chart data is refilled in
        // place, and a new data set is made only on first use.
        val colors = java.util.ArrayList<Int>()
        val labels = arrayOfNulls<String>(8)
        barEntries = java.util.ArrayList()
        var totalTime = 0
        var daysWithData = 0
        var xIndex = 0F
        // With i from 1 to 7, `getDaysBefore(7 - i, date)` runs from six days back to `date`, at x
        // positions 0 to 6.
        for (i in 1..7) {
            val weekStartDate = DateUtils.getDaysBefore(7 - i, date)
            GeoLogUtils.logDebug("weekStartDateweekStartDate=$weekStartDate")
            val sleepModel = HealthRecordQuery.getMainSleepByDate(weekStartDate)
            if (sleepModel != null) {
                daysWithData++
                totalTime += sleepModel.deepSleep + sleepModel.lightSleep
                // A day whose stage sum passes the current maximum raises the y axis. Example: 600
                // + 150 + 30 = 780 lifts it from 720 to 780.
                if (sleepModel.lightSleep.toFloat() + sleepModel.deepSleep + sleepModel.awakeSleep > maxBarValue
                ) {
                    maxBarValue =
                        sleepModel.lightSleep.toFloat() + sleepModel.deepSleep + sleepModel.awakeSleep
                }
                // 获取7天前的数据并构建图表的数据
                barEntries.add(
                    BarEntry(
                        xIndex,
                        floatArrayOf(
                            sleepModel.lightSleep.toFloat(),
                            sleepModel.deepSleep.toFloat(), sleepModel.awakeSleep.toFloat()
                        )
                    )
                )
            } else {
                // A day without a record still gets an all-zero bar, so every x position keeps its
                // label.
                barEntries.add(
                    BarEntry(
                        xIndex, floatArrayOf(
                            0f, 0f, 0f

                        )
                    )
                )
            }

            xIndex++
        }
        // The average counts only days with a record and uses light+deep minutes, in integer
        // division. Three days totaling 1290 give 430, shown as 7 h 10 min.
        if (daysWithData > 0 && totalTime > 0) {
            val averageSleepTime = totalTime / daysWithData
            val averageHours = averageSleepTime / 60
            val averageMinutes = averageSleepTime % 60
            mBind.tvDaySleepAll.text = "$averageHours $hourUnit $averageMinutes $minuteUnit"

        } else {
            mBind.tvDaySleepAll.text = "- $hourUnit - $minuteUnit"
        }

        // 只显示近7天数据
        val dateStringList: MutableList<Date> = java.util.ArrayList()
        // Walks back from `date`, so `labels[6]` is `date` and `labels[0]` is six days earlier, in
        // "day/month" form. The labels line up with the x positions used above.
        var weekStartDate: Date = date

        for (i in 0..<7) {
            dateStringList.add(weekStartDate)
            val day = DateUtils.getDay(weekStartDate)
            val month = DateUtils.getMonth(weekStartDate)
            labels[6 - i] = "$day/$month"
            weekStartDate = DateUtils.getDayBefore(weekStartDate)

        }
        GeoLogUtils.logDebug("weekStart==$weekStartDate sleepSet==$barEntries")
        // An eighth, empty label fills the slot at x = 7, because the axis runs from -0.5 to 7
        // with 8 labels.
        labels[7] = ""

        // Three colors, one for each value in a bar's stack.
        val deepSleepColor =
            ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.deepblue_sleep_color)
        colors.add(deepSleepColor)
        val lightSleepColor =
            ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.blue_sleep_color)
        colors.add(lightSleepColor)
        val mainSleepColor =
            ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.yellow_sleep_color)
        colors.add(mainSleepColor)
        val chart = mBind.bcSleepDayLastSevenDay
        // This listener is replaced by a `TaggedHandler` further down in the same method.
        chart.setOnChartValueSelectedListener(this)
        chart.setTouchEnabled(true)
        chart.isHighlightPerTapEnabled = true
        //是否可以拖拽
        chart.setDragEnabled(false)
        //是否可以缩放
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.description.isEnabled = false
        chart.setMaxVisibleValueCount(7)

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false) // 背景
        val xAxis: com.github.mikephil.charting.components.XAxis = chart
            .xAxis

        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        xAxis.setDrawGridLines(false)
        xAxis.resetLabels()
        xAxis.setLabelCount(8)
        xAxis.setAxisMaximum(7f)
        xAxis.setAxisMinimum(-0.5f)
        xAxis.valueFormatter = OslSleepMonthAxisFormatter(1, labels) // 显示自定义x轴名称
        if (getglobalTextColor1() != "") {
            xAxis.textColor =
                if (getglobalTextColor1() == "" || TextUtils.isEmpty(getglobalTextColor1())) {
                    Color.WHITE
                } else {
                    Color.parseColor(getglobalTextColor1())
                }
            xAxis.axisLineColor =
                if (getglobalTextColor1() == "" || TextUtils.isEmpty(getglobalTextColor1())) {
                    Color.WHITE
                } else {
                    Color.parseColor(getglobalTextColor1())
                }
        }
        val yAxis: com.github.mikephil.charting.components.YAxis = chart.axisLeft
        yAxis.isEnabled = true
        yAxis.setAxisMinimum(0f)
        yAxis.setAxisMaximum(maxBarValue)
        yAxis.setLabelCount(2, true)
        yAxis.enableGridDashedLine(5f, 5f, 0f)
        yAxis.valueFormatter = LimitAxisValueFormatter(this, 3)
        if (getglobalTextColor1() != "") {
            yAxis.textColor =
                if (getglobalTextColor1() == "" || TextUtils.isEmpty(getglobalTextColor1())) {
                    Color.WHITE
                } else {
                    Color.parseColor(getglobalTextColor1())
                }
            val themeColor: DataColorModel? = getThemeColor()
            val themeTextColor: String? = themeColor?.globalTextColor
            yAxis.gridColor =
                if (themeTextColor == "" || TextUtils.isEmpty(themeTextColor)) {
                    Color.WHITE
                } else {
                    Color.parseColor(themeTextColor!!)
                }
            // A color int of 0 is fully transparent, so the left axis line is not drawn.
            yAxis.axisLineColor = 0
        }

        chart
            .axisRight.isEnabled = false

        chart.legend.isEnabled = false
        // On the first call the chart has no data yet, and this width change is skipped.
        val set1 = if (chart
                .data != null && chart.data is com.github.mikephil.charting.data.BarData
        ) chart.data as com.github.mikephil.charting.data.BarData else null
        set1?.barWidth = 0.4f
        chart.setOnChartValueSelectedListener(
            TaggedHandler(this, 10)
        )
        chart.invalidate()
        val chartView = mBind.bcSleepDayLastSevenDay

        // Reusing the first data set keeps its colors and only swaps the entries, so the chart is
        // refreshed rather than rebuilt.
        if (chartView.data != null &&
            chartView.data.dataSetCount > 0
        ) {
            val set1: com.github.mikephil.charting.data.BarDataSet =
                chartView.data.getDataSetByIndex(0) as com.github.mikephil.charting.data.BarDataSet
            set1.setValues(barEntries)
            chartView.data.notifyDataChanged()
            chartView.notifyDataSetChanged()
        } else {
            // First build: one stacked set with the three colors and a bar width of 0.5.
            val barDataSet = com.github.mikephil.charting.data.BarDataSet(barEntries)
            barDataSet.colors = colors
            // 创建BarData对象
            val dataSets: MutableList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> =
                java.util.ArrayList()
            dataSets.add(barDataSet)
            val barData = com.github.mikephil.charting.data.BarData(dataSets)
            barData.barWidth = 0.5f
            chartView.setData(barData)
        }

        // Highlighting is turned off on every set after each rebuild, so taps select no bar even
        // though per-tap highlighting is enabled above.
        for (set in chartView
            .data.dataSets) (set as IBarDataSet)
            .isHighlightEnabled = false
        chartView.setFitBars(true)
        chartView.invalidate() // 刷新最新绘制

    }

    /**
     * 更新圆饼图(饼状图)
     */
    fun updatePieChart() {

        // Copies the strings and pie lists prepared by `loadDayData` into the views and rebuilds
        // the pie from `pieEntries` and `pieColors`. With no data both lists are empty, so the
        // chart is given an empty data set.
        mBind.tvSleepHours.text = sleepHours
        mBind.tvSleepMinutes.text = sleepMinutes
        mBind.tvSleepPercent.text = sleepPercent
        mBind.tvBedTime.text = bedTime
        mBind.tvWakeUpTime.text = wakeTime
        mBind.vTvTime.tvDeepSleepTime.text = deepSleepTime
        mBind.vTvTime.tvLightSleepTime.text = lightSleepTime
        mBind.vTvTime.tvAwakeTime.text = awakeTime
        mBind.vTvTime.tvLightSleepPercent.text = lightSleepPercent // 轻睡眠
        mBind.vTvTime.tvDeepSleepPercent.text = deepSleepPercent // 深睡眠
        mBind.vTvTime.tvAwakePercent.text = awakePercent // 清醒
        // Entry values are percentages of the day from `percentOfDay`. Percent mode stays off, so
        // each slice's angle follows its share of the sum of all entries.
        val pieDataSet =
            com.github.mikephil.charting.data.PieDataSet(pieEntries, "")
        pieDataSet.colors = pieColors

        val pieData = com.github.mikephil.charting.data.PieData(pieDataSet)
        pieData.notifyDataChanged()
        val description = com.github.mikephil.charting.components.Description()
        description.text = ""//饼状图 描述文字
        mBind.chart.description = description
        // 设置饼图的中间洞的大小
        mBind.chart.holeRadius = 0f

        // 设置饼图数据
        mBind.chart.data = pieData
        mBind.chart.transparentCircleRadius = 0f
        mBind.chart.setDrawCenterText(false) // 不在饼图中心显示文字
        mBind.chart.setDrawEntryLabels(false) // 不显示每个条目的标签
        mBind.chart.setUsePercentValues(false)
        mBind.chart.isRotationEnabled = false // 设置为不可旋转
        mBind.chart.notifyDataSetChanged()

        // Applies the angle that `loadDayData` computed, so the first slice starts at bed time.
        val legend = mBind.chart.legend
        // 设置旋转角度
        mBind.chart.rotationAngle = rotationAngle
        legend.isEnabled = false
        mBind.chart.invalidate()
    }

    /** Shows the day's naps list once DayBlockingTask has filled it. */
    fun showNapList() {
        mBind.rvPreSleepStateList.visibility = View.VISIBLE
        mBind.rvPreSleepStateList.adapter?.notifyDataSetChanged()
    }

    /** Hides the naps list when the day has no nap. */
    fun showNoNaps() {
        mBind.rvPreSleepStateList.visibility = View.GONE
    }

    override fun onValueSelected(e: Entry, h: com.github.mikephil.charting.highlight.Highlight) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Lists the entries `DayBlockingTask` put into the list, one `item_day_naps` row each, showing
     * hour, minute and the `napsTime` text.
     */
    class PreSleepDayAdapter(
        private val textColor: String,
        private val items: ArrayList<PreSleepState>
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class PreSleepViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            val napsHourLabel = view.findViewById<ThemeTextView>(R.id.tv_naps_hour)
            val napsHourValue = view.findViewById<ThemeTextView>(R.id.tv_naps_hour_value)
            val napsMinLabel = view.findViewById<ThemeTextView>(R.id.tv_naps_min)
            val napsMinValue = view.findViewById<ThemeTextView>(R.id.tv_naps_min_value)
            val napsTimeLabel = view.findViewById<ThemeTextView>(R.id.tv_naps_time)

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_day_naps, parent, false)
            return PreSleepViewHolder(view)

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holders = holder as PreSleepViewHolder
            // Hour and minute are shown as plain integers, without padding.
            val h = items[position].hour.toString()
            holders.napsHourValue.text = h
            val m = items[position].min.toString()
            holders.napsMinValue.text = m
            holders.napsTimeLabel.text = items[position].napsTime

            // An empty color string keeps the layout's own colors, and any other value is parsed
            // by `parseColorOrDefault`.
            if (textColor != "") {
                holders.napsHourLabel.setTextColor(CommonUtils.parseColorOrDefault(textColor))
                holders.napsHourValue.setTextColor(CommonUtils.parseColorOrDefault(textColor))
                holders.napsMinLabel.setTextColor(CommonUtils.parseColorOrDefault(textColor))
                holders.napsMinValue.setTextColor(CommonUtils.parseColorOrDefault(textColor))
                holders.napsTimeLabel.setTextColor(CommonUtils.parseColorOrDefault(textColor))
            }


        }


        override fun getItemCount(): Int = items.size
    }

    companion object {
        // 分钟数占一天的百分比
        fun percentOfDay(time: Float): Float {
            // Converts minutes to a percentage of 1440. Example: 90 minutes → 6.25.
            return time / 1440 * 100
        }

        // 把取整后的三个百分比补足到100
        fun normalizePercents(a: Int, b: Int, c: Int): List<Int> {
            // `percents` is edited in place while `originalIndexes` keeps the three starting
            // values sorted ascending. A missing point goes to a, or else to b, when that value
            // has not been bumped yet and equals the index-th smallest start value. Otherwise it
            // goes to c.
            val percents = arrayListOf(a, b, c)
            val originalIndexes = percents.sorted()
            // The deficit is at most 2 when the call comes from `loadDayData`, so `index` stays
            // inside the three sorted values. Example: (64, 32, 3) has a deficit of 1. Index 0
            // looks for 3, neither a nor b matches it, so c becomes 4.
            val percent = 100 - (a + b + c)
            for (index in 0 until percent) {
                when {
                    a == percents[0] && a == originalIndexes[index] -> percents[0] += 1
                    b == percents[1] && b == originalIndexes[index] -> percents[1] += 1
                    else -> percents[2] += 1
                }
            }
            return percents.toList()
        }
    }

    /**
     * Writes the score text and the gauge position. The gauge value is `score / 35 * 100`,
     * truncated, so 28 gives 80.
     */
    fun updateScore(score: Int) {
        mBind.tvSleepLast.text = score.toString()
        mBind.progressbar.setCurrX((score.toFloat() / 35 * 100).toInt())
        // A score of 0, which includes the no-data case, hides that view and skips
        // `showSleepScore`.
        if (score == 0) {
            mBind.ic.visibility = View.GONE
        } else {
            mBind.ic.visibility = View.VISIBLE
            CommonUtils.showSleepScore(mBind.ivIcon, null, score, mBind.progressbar, mBind.txt)
        }
    }

    /**
     * Set by `loadDayData` and read by `updatePieChart`. It stays 0 until data with records has
     * been loaded, and a no-data load leaves the previous day's angle in place.
     */
    var rotationAngle = 0f


}
