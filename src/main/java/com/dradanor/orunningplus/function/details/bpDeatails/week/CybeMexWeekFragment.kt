/*
 * Builds a seven-day blood pressure summary. updateWeekData queries records through
 * HealthRecordQuery and groups them into the days of a week whose start depends on the
 * time_format_week preference. It passes per-day integer averages and day labels to the week chart
 * and fills the six weekly summary labels. initView applies optional theme colors, wires the date
 * and title listeners on the binding, then runs updateWeekData once for currentDate. A sticky
 * "TodayDate" event replaces currentDate and pushes it to the date header without rebuilding the
 * chart.
 */
package com.dradanor.orunningplus.function.details.bpDeatails.week

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.BPModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.databinding.FragmentBpDeatailWeekBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import mcu.SendMsgToMcu
import com.dradanor.orunningplus.utils.DateFormatUtils
import bpweek.BarClickListener
import bpweek.CybeMexListener
import bpweek.WeekDateChangeListener
import bpweek.WeekTitleClickListener
import event.EventMessage
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import android.view.View

class CybeMexWeekFragment : BaseFragment<FragmentBpDeatailWeekBinding>(), OnChartValueSelectedListener {
    /**
     * Starts as the moment the fragment is created; updateWeekData derives the week start from
     * this field, not from its own date argument.
     */
    var currentDate =
        Date() //获取当前日期，作为默认日期

    /**
     * Refilled from the same query result on every updateWeekData call.
     */
    val bpModels = arrayListOf<BPModel>()
    /**
     * Holds exactly seven entries after each update, one per day in week order, with a default
     * BPWeekBean for days without data.
     */
    val weekBeans = arrayListOf<BPWeekBean>()

    init {
        DateUtils.getThemeSettings().getCurrentTheme()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    }

    /**
     * Eight slots for seven day labels; updateWeekData sets the last one to an empty string.
     */
    val xTitles = arrayOfNulls<String>(8)

    init {
        AccountManager.getInstance().getUserInfo().getUnitType()
    }

    /**
     * Set by updateWeekData to the first day of the shown week, as picked by the preference
     * branch.
     */
    var weekStart = Date()
    override fun getLayoutId(): Int = LayoutIds.fragment_bp_deatail_week
    /**
     * initView later calls setListener on the same binding object with a WeekDateChangeListener.
     */
    override fun initInjector() {
        mBind.data.setListener(CybeMexListener(this))
    }

    /**
     * Theme colors apply only when the global text color is a non-empty string; otherwise the
     * layout's own colors stay.
     */
    override fun initView() {

        //设置主题颜色
        if (!getglobalTextColor1().equals("")) {
            mBind.ivWeekChartHighBpBlow.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivWeekChartHegBpBlow.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivWeekChartLowDbpBlow.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivWeekChartHegDbpBlow.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivWeekChartHighDbpBlow.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivWeekChartLowDbpBlow2.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.rlWeekChartHighBpBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartHegBpBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartLowDbpBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartHegDbpBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartHighDbpBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartLowDbpBehind2.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.ivWeekChartHighHrBlow.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartHighHrBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartLowSbpBlow.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlWeekChartLowSbpBehind.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlDetailDataTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rlDetailDataUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDetailTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvDetailTimeUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDiastolicBlood.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvBloodSeparator.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHypotensive.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            val colors = getBackGroundColorLists()

            // Exactly two background colors give a left-to-right gradient shared by both
            // containers; any other count uses the first color alone.
            if (colors != null && colors.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.rlContentBg.background = gradientDrawable
                mBind.layoutHR.background = gradientDrawable
            } else {
                mBind.rlContentBg.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                mBind.layoutHR.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }


        //时间
        mBind.data.setDayTime(currentDate)
        // Set before the first updateWeekData call.
        mBind.data.setListener(WeekDateChangeListener(this))
        // Fills the chart right away, so the first layout already shows the current week.
        updateWeekData(currentDate)
        //箭头点击事件
        mBind.layoutHrDetailsTitle.setOnClickListener(WeekTitleClickListener(this, 0))
        mBind.layoutHrDetailsTitle2.setOnClickListener(WeekTitleClickListener(this, 1))

        //指定应用设置圆角边框
        if (SendMsgToMcu.matchesStoredAddress(
                OSportApplication.contextHolder,
                CommonUtils,
                "com.timeproducts.limitsmart"
            )
        ) {
            // Applied only when the stored-address check against the given package string matches;
            // the card then gets rounded corners, elevation and pixel margins.
            mBind.layoutHR.radius = 20f
            mBind.layoutHR.cardElevation = 2F
            val layoutParams2 = mBind.layoutHR.layoutParams
            val marginLayoutParams = layoutParams2 as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(15, 10, 15, 15)
            mBind.layoutHR.layoutParams = marginLayoutParams

        }

    }




    override fun onStart() {
        super.onStart()
        // Registration in onStart lets the sticky "TodayDate" event reach onGetEvent as soon as
        // the fragment starts.
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    /**
     * Sticky and POSTING, so the handler runs on the posting thread and also receives the last
     * posted event when it registers. The object cast throws if a "TodayDate" event carries
     * something other than a Date.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when (event.tag) {
            "TodayDate" -> {
                currentDate = event.`object` as Date
                mBind.data.setWeekTime(currentDate)
            }
        }
    }


    /**
     * 更新数据
     */
    fun updateWeekData(date: Date) {
        // The result is read again inside the day loop, so records are fetched once per update.
        val queryBloodPressureByDay = HealthRecordQuery.queryBloodPressureByDay(date);

        bpModels.clear()
        weekBeans.clear()


        bpModels.addAll(queryBloodPressureByDay)

        var mCurrentWeekStart: Date = DateUtils.getCurrentWeekStart(currentDate)

        // time_format_week picks the week start: 0 uses getWeekStart, 1 (also the default when
        // unset) uses getCurrentWeekStart, and any other value uses getNaturalWeekStart.
        mCurrentWeekStart = when {
            SharedPrefsUtils.getInt("time_format_week", 1) == 0 -> {
                DateUtils.getWeekStart(currentDate)
            }
            SharedPrefsUtils.getInt("time_format_week", 1) == 1 -> {
                DateUtils.getCurrentWeekStart(currentDate)
            }
            else -> {
                DateUtils.getNaturalWeekStart(currentDate)
            }
        }
        weekStart = mCurrentWeekStart

        //血压集合
        val bpList = arrayListOf<BPModel>()

        // Despite the comments, the _h pair tracks the daily diastolic (dbp) averages and the _l
        // pair tracks the systolic (sbp) ones; 0 means no day has set them yet.
        var perDayWeekMax_h = 0 //周最大低压
        var perDayWeekMax_l = 0
        var perDayWeekMin_h = 0 //周最小低压
        var perDayWeekMin_l = 0


        // Each pass handles one day: it collects that day's records, averages them, stores the
        // bean and label, then moves to the next date.
        for (i in 0 until 7) {

            DateFormatUtils.getDayOfWeek(mCurrentWeekStart)
            DateFormatUtils.getDayOfWeek2(mCurrentWeekStart)
            // The matching key is the day value from getDayOfWeek minus one. A record joins the
            // day when getDays_date on its timestamp, also minus one, equals it.
            val temp3 = DateFormatUtils.getDayOfWeek(mCurrentWeekStart) - 1

            var sumdbp = 0//每天dbp总值
            var sumSbp = 0//每天sbp总值


            queryBloodPressureByDay.forEach {

                // it.time is treated as seconds. Multiplying by a Long keeps a value such as
                // 1,700,000,000 s from overflowing Int once it becomes milliseconds.
                val element = Date(1000 * it.time.toLong())
                val days_date = DateUtils.getDays_date(element)
                val dayIndex = days_date - 1
                if (dayIndex == temp3) {
                    bpList.add(it)
                }


                if (it.dbp > 0 && it.sbp > 0) {
                    it.dbp
                    it.sbp
                }

            }





            bpList.forEach {
                sumdbp += it.dbp
            }

            bpList.forEach {
                sumSbp += it.sbp
            }

            AppLogger.d("dbpSum==" + sumdbp + "  sbpSum==" + sumSbp + " bpList =" + bpList.size)


            // A day counts as having data only when both sums are non-zero, so a day whose dbp
            // values total 0 shows as empty.
            if (sumdbp != 0 && sumSbp != 0 && bpList.size > 0) {


                // The first day with data seeds min and max. For example, a first day averaging
                // 120/80 sets both sbp fields to 120 and both dbp fields to 80; a later 118/75 day
                // then lowers only the minimums.
                if (perDayWeekMin_h == 0) perDayWeekMin_h = sumdbp / bpList.size
                if (perDayWeekMin_l == 0) perDayWeekMin_l = sumSbp / bpList.size
                if (perDayWeekMax_h == 0) perDayWeekMax_h = sumdbp / bpList.size
                if (perDayWeekMax_l == 0) perDayWeekMax_l = sumSbp / bpList.size

                if (sumdbp / bpList.size < perDayWeekMin_h) perDayWeekMin_h = sumdbp / bpList.size
                if (sumdbp / bpList.size > perDayWeekMax_h) perDayWeekMax_h = sumdbp / bpList.size
                if (sumSbp / bpList.size < perDayWeekMin_l) perDayWeekMin_l = sumSbp / bpList.size
                if (sumSbp / bpList.size > perDayWeekMax_l) perDayWeekMax_l = sumSbp / bpList.size



                // Averages use integer division: readings of 121 and 124 sbp give 245 / 2 = 122.
                // Adding at index i appends, because the list was cleared and each pass adds once.
                weekBeans.add(i, BPWeekBean(sumSbp / bpList.size, sumdbp / bpList.size, Date(), 0, 0, 0, 0))
                AppLogger.d("bpList2==" + weekBeans)
                bpList.clear()
            } else {
                //没有血压的相关数据
                weekBeans.add(i, BPWeekBean())
                AppLogger.d("bpList2==" + weekBeans)
                bpList.clear()
            }


            // The label joins getDays_date and getDayOfMonth for the current date with "/". The
            // date then advances to whatever getCurrentNextWeekEnd returns.
            xTitles[i] = DateUtils.getDays_date(mCurrentWeekStart).toString() + "/" + DateUtils.getDayOfMonth(mCurrentWeekStart).toString()
            mCurrentWeekStart = DateUtils.getCurrentNextWeekEnd(mCurrentWeekStart)

        }

        // The shown weekly average is the midpoint of the extremes, not the mean of all days.
        // Daily sbp averages of 118, 124 and 131 give (131 + 118) / 2 = 124. If any extreme is
        // still 0, meaning no day had data, all six labels show "-".
        if (perDayWeekMax_h != 0 && perDayWeekMin_h != 0 && perDayWeekMax_l != 0 && perDayWeekMin_l != 0) {
            //1.周平均高压
            mBind.ivWeekChartHighBpBlow.setText(((perDayWeekMax_l + perDayWeekMin_l) / 2).toString())
            //2.周平均低压
            mBind.ivWeekChartHegBpBlow.setText(((perDayWeekMax_h + perDayWeekMin_h) / 2).toString())

            //3.周最大高压
            mBind.ivWeekChartLowDbpBlow.setText(perDayWeekMax_l.toString())
            //4.周最大低压
            mBind.ivWeekChartHegDbpBlow.setText(perDayWeekMax_h.toString())

            //5.周最小高压
            mBind.ivWeekChartHighDbpBlow.setText(perDayWeekMin_l.toString())
            //6.周最小低压
            mBind.ivWeekChartLowDbpBlow2.setText(perDayWeekMin_h.toString())

        } else {
            //1.周平均高压
            mBind.ivWeekChartHighBpBlow.setText("-")
            //2.周平均低压
            mBind.ivWeekChartHegBpBlow.setText("-")

            //3.周最大高压
            mBind.ivWeekChartLowDbpBlow.setText("-")
            //4.周最大低压
            mBind.ivWeekChartHegDbpBlow.setText("-")

            //5.周最小高压
            mBind.ivWeekChartHighDbpBlow.setText("-")
            //6.周最小低压
            mBind.ivWeekChartLowDbpBlow2.setText("-")
        }

        xTitles[7] = ""
        AppLogger.d("输出bpList2=" + weekBeans)
        mBind.weekChart.setXTitle(xTitles)
        mBind.weekChart.setBPData(weekBeans)
        // An empty holder shared with BarClickListener, through which it tracks the view of the
        // tapped bar across clicks.
        val currentIndex = Ref.ObjectRef<View?>()
        val rlHrDetailsTitle2 = mBind.rlHrDetailsTitle2
        // Clearing the detail container and resetting both values to "--" keeps a bar selection
        // from the previous week from staying on screen.
        rlHrDetailsTitle2.removeAllViews()
        mBind.tvDiastolicBlood.setText("--")
        mBind.tvHypotensive.setText("--")
        mBind.weekChart.setOnBarClickListener(BarClickListener(rlHrDetailsTitle2, currentIndex, this));
    }

    /**
     * The chart selection callbacks below and the lifecycle hooks do nothing; bar taps are handled
     * by BarClickListener instead.
     */
    override fun viewResume() {}
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {}
    override fun onNothingSelected() {}
    override fun lazyLoadData() {}


}
