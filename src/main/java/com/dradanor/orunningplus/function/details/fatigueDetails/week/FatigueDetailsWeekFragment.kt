/*
 * Shows one week of fatigue readings. loadWeekData picks the week start from a stored preference,
 * queries the records in that range and splits them into seven calendar days. For each day it
 * builds a HeartRateEntry from the day's positive minimum and maximum plus grouped runs of
 * readings, and hands the list to g. It also counts each day that has data into one of four bins
 * by its maximum. The bins become integer percentages that drive four progress bars, their labels
 * and a pie chart, while week-wide minimum, maximum and average go to r, x and q.
 */
package com.dradanor.orunningplus.function.details.fatigueDetails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import app.fatigue.FatigueDateListener
import app.fatigue.FatigueLabelListener
import app.listener.ActivityClickListener
import app.reminder.ViewHelper
import app.util2.PackageUtils

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentFatigueDetailsWeekBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import android.view.View

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

import app.callbacks.Subscribe

import org.greenrobot.eventbus.ThreadMode

class FatigueDetailsWeekFragment : BaseFragment<FragmentFatigueDetailsWeekBinding>(),
    OnChartValueSelectedListener {

    /**
     * Week-wide statistics, reset to 0 at the start of every loadWeekData call and then filled
     * from the positive values of a() across the whole week.
     */
    var maxHeartRate = 0
    var minHeartRate = 0
    var avgHeartRate = 0
    /**
     * Passed unchanged to g.setList with heartRateEntries.
     */
    val listMode = 1
    /**
     * Starts with one default entry, but loadWeekData clears it and refills it with exactly seven
     * entries, one per day index 0 to 6, before it is passed to g.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())
    private val healthDao = HealthDataManager.getInstance().getSession().getDao()

    /**
     * Replaced by each "TodayDate" event in onGetEvent; weekStartDate is set to the computed week
     * start on every load.
     */
    var todayDate = Date()
    var weekStartDate = Date()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_fatigue_details_week
    }

    override fun initInjector() {

    }

    /**
     * Loads the current week before the date listener is attached, so the first screen never waits
     * for a date event.
     */
    override fun initView() {
        getMBind().a.timeModel = 1
        loadWeekData(Date())
        getMBind().a.listener =
            FatigueDateListener(this)
        getMBind().y.setOnClickListener(
            ActivityClickListener(this, 14)
        )
        // All theme coloring below runs only when a global text color string is set; otherwise the
        // layout keeps its own colors.
        if (getglobalTextColor1() != "") {
            getMBind().k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().l.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().C.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().M.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().v.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().H.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().r.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().x.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().j.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().P.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().m.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().o.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().O.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().z.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().A.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().D.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().J.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().K.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().N.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().s.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().t.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().w.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().E.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            getMBind().F.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().I.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().b.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().c.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().d.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            getMBind().e.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // A gradient is built only when exactly two background colors are given; any other
            // case uses the first entry as a flat color.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                getMBind().f.background = gradientDrawable
            } else {
                getMBind().f.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun viewResume() {
    }

    /**
     * Both OnChartValueSelectedListener callbacks do nothing in this class.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Recomputes every view from scratch for the week containing weekDate, so calling it again
     * with another date fully replaces the previous week's bars, labels and pie slices.
     */
    fun loadWeekData(weekDate: Date) {
        var mDate = weekDate
        maxHeartRate = 0
        minHeartRate = 0
        avgHeartRate = 0

        val phone = ComponentUtilsAliases.h()
        var date: Date
        // The preference "time_format_week" (default 1) picks one of three week-start rules; any
        // value other than 0 or 1 uses the third.
        when (SharedPrefsUtils.getInt("time_format_week", 1)) {
            0 -> {
                date = DateUtils.getWeekStartForOption0(mDate)
            }
            1 -> {
                date = DateUtils.getWeekStartForOption1(mDate)
            }
            else -> {
                date = DateUtils.getWeekStartForOtherOption(mDate)
            }
        }
        val calendar = ChildTaskUtils.createCalendar(date, 5, 6, 11, 23)
        val endDate = ViewHelper.buildDate(calendar, 12, 59, 13, 59)
        // The result list is filtered per day below, so records outside the seven days walked by
        // the loop never reach a day entry, though they still count in the week-wide min, max and
        // average.
        val fatigueModelList = HealthRecordQuery.getFatigueHistoryBetween(phone, date, endDate)
        GeoLogUtils.logDebug("heartList Week: $fatigueModelList")
        ViewHelper.logDateRange("输出weekStart=", date, "  calendar.time", calendar.time)

        // weekStart is advanced one day per loop pass, while weekStartDate keeps the first day.
        var weekStart: Date
        weekStart = date
        weekStartDate = date

        // Clearing the shared list here keeps g's data at seven entries after repeated loads
        // instead of growing.
        val heartRateList = heartRateEntries.apply {
            clear()
        }
        var lowCount = 0
        var midCount = 0
        var highCount = 0
        var extremeCount = 0
        // Each pass handles day index i, matched on year, month and day of month in the device's
        // default time zone.
        for (i in 0 until 7) {
            val dayModels = fatigueModelList.filter { item ->
                val c = Calendar.getInstance().apply { timeInMillis = item.c() * 1000 }
                c.get(Calendar.YEAR) == DateFormatUtils.getYear(weekStart) &&
                        c.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(weekStart) &&
                        c.get(Calendar.DAY_OF_MONTH) == DateFormatUtils.getDayOfMonth(weekStart)
            }
            // Zero and negative readings are dropped only for the day's min and max; a day with no
            // positive reading yields null for both.
            val dayData = dayModels.map { it.a() }.filter { fat -> fat > 0 }
            val dayMin: Int? = dayData.minOrNull()
            val dayMax: Int? = dayData.maxOrNull()

            val listHeartRate = arrayListOf<ListHeartRate>()
            if (dayMin != null && dayMax != null) {
                // 相邻差值小于5的记录合并为一段
                var listIndex = 0
                // This groups the day's readings, using all of dayModels, zeros included. Each
                // next value less than 5 above the current endTime extends the group and moves
                // listIndex to it; the first other value ends it. Any lower next value also
                // joins. Example: 10, 12, 30, 31 gives the groups (10,12) and (30,31).
                while (listIndex < dayModels.size) {
                    // startTime and endTime hold reading values, not times, despite their names.
                    val startTime = dayModels[listIndex].a()
                    var endTime = dayModels[listIndex].a()
                    for (j in listIndex + 1 until dayModels.size) {
                        val currentEndTime = dayModels[j].a()
                        if (currentEndTime - endTime < 5) {
                            endTime = currentEndTime
                            listIndex = j
                        } else break
                    }
                    // Every group is tagged with day index i.
                    listHeartRate.add(ListHeartRate(i, startTime, endTime))
                    listIndex++
                }
                heartRateList.add(
                    HeartRateEntry(
                        i,
                        dayMin,
                        dayMax,
                        listHeartRate
                    )
                )
            } else heartRateList.add(
                HeartRateEntry(
                    i,
                    0,
                    0,
                    listHeartRate
                )
            )
            weekStart = DateUtils.nextDay(weekStart)
            // A day is binned by its maximum only. Days without data count nowhere, so the bin
            // total is at most 7. Example: maxima 20, 45, 45 and 90 give low 1, mid 2, high 0,
            // extreme 1.
            when {
                dayMax == null -> Unit
                dayMax < 30 -> lowCount++
                dayMax < 60 -> midCount++
                dayMax < 80 -> highCount++
                else -> extremeCount++
            }
        }

        fatigueModelList.filter { a -> a.a() > 0 }
            .map { b -> b.a() }.let {
                if (it.isNotEmpty()) {
                    // average() returns a Double and toInt() truncates, so readings 10 and 25 give
                    // 17, not 18; with no positive readings the average stays 0.
                    avgHeartRate = it.average().toInt()
                }
            }

        val heartData = fatigueModelList.map{a -> a.a().toInt()}.filter { b -> b > 0 }

        // Both fall back to 0 when the week has no positive reading, which the display step at the
        // end shows as "-".
        minHeartRate = heartData.minOrNull() ?: 0
        maxHeartRate = heartData.maxOrNull() ?: 0

        getMBind().g.setCharViewValue(100, 100, 25)
        // Three chart colors follow the global text color when it is set; otherwise only the line
        // color falls back to the resource red.
        if (getglobalTextColor1() != "") {
            val rightColorBottom = getglobalTextColor1()
            getMBind().g.setRightColorBottom(
                if (rightColorBottom != "" && !TextUtils.isEmpty(rightColorBottom)) Color.parseColor(rightColorBottom) else Color.WHITE
            )
            val selectLeftColor = getglobalTextColor1()
            getMBind().g.setSelectLeftColor(
                if (selectLeftColor != "" && !TextUtils.isEmpty(selectLeftColor)) Color.parseColor(selectLeftColor) else Color.WHITE
            )
            val lineColor = getglobalTextColor1()
            getMBind().g.setLineColor(
                if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
            )
        } else {
            getMBind().g.setLineColor(resources.getColor(ColorRes.red_heart_color))
        }
        getMBind().g.setSelectRightColor(resources.getColor(ColorRes.red_heart_color))
        getMBind().g.setModel(0)
        // An empty holder is created on every load and passed to the new FatigueLabelListener
        // together with i.
        val titleLabelLayoutParams = Ref.ObjectRef<View?>()
        // i is emptied and k and l reset to "--" before the new list is set, so nothing from the
        // previous week stays shown.
        getMBind().i.removeAllViews()
        getMBind().k.text = "--"
        getMBind().l.text = "--"
        getMBind().g.setList(heartRateEntries, listMode)
        getMBind().g.listener = FatigueLabelListener(
            getMBind().i,
            titleLabelLayoutParams,
            this
        )
        //饼状图，计算百分比
        val colors = ArrayList<Int>()
        val s = ArrayList<PieEntry>()
        // sum counts days with data, not readings, so each percentage is a share of days.
        val sum = lowCount + midCount + highCount + extremeCount
        GeoLogUtils.logDebug("百分比数据 $sum $lowCount $midCount $highCount $extremeCount")
        if (sum != 0) {
            //放松
            val v1 = lowCount
            // Integer division truncates: with 1 day out of 3, p1 is 33. A slice is added only for
            // a non-zero bin, and its color is added in the same step, so colors always lines up
            // with the slices in s.
            val p1 = if (v1 != 0) (v1 * 100) / sum else 0
            if (v1 != 0) {
                s.add(PieEntry(p1.toFloat()))
                colors.add(ContextCompat.getColor(AppContextHolder.appContext, ColorRes.colorLimitStep))
                mBind.B.progress = p1
                PackageUtils.setTextWithSuffix(p1, "%", mBind.D)
            } else {
                mBind.B.progress = 0
                mBind.D.text = 0.toString() + "%"
            }
            //正常
            val v2 = midCount
            // Same truncating share as p1, for the 30 to 59 bin.
            val p2 = if (v2 != 0) (v2 * 100) / sum else 0
            if (v2 != 0) {
                s.add(PieEntry(p2.toFloat()))
                colors.add(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        ColorRes.scale_nomal
                    )
                )
                mBind.L.progress = p2
                PackageUtils.setTextWithSuffix(p2, "%", mBind.N)
            } else {
                mBind.L.progress = 0
                mBind.N.text = 0.toString() + "%"
            }
            //中度
            val v3 = highCount
            // Same truncating share, for the 60 to 79 bin.
            val p3 = if (v3 != 0) (v3 * 100) / sum else 0
            if (v3 != 0) {
                s.add(PieEntry(p3.toFloat()))
                colors.add(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        ColorRes.chartViewPurple
                    )
                )
                mBind.u.progress = p3
                PackageUtils.setTextWithSuffix(p3, "%", mBind.w)
            } else {
                mBind.u.progress = 0
                mBind.w.text = 0.toString() + "%"
            }
            //高度
            val v4 = extremeCount
            // Same truncating share, for the bin of 80 and above.
            val p4 = if (v4 != 0) (v4 * 100) / sum else 0
            if (v4 != 0) {
                s.add(PieEntry(p4.toFloat()))
                colors.add(ContextCompat.getColor(AppContextHolder.appContext, ColorRes.colorBred))
                mBind.G.progress = p4
                PackageUtils.setTextWithSuffix(p4, "%", mBind.I)
            } else {
                mBind.G.progress = 0
                mBind.I.text = 0.toString() + "%"
            }

            // 取整后不足100时补齐差额
            val totalPercentage = p1 + p2 + p3 + p4
            // Only the four labels get the corrected values; progress bars and pie slices keep the
            // truncated ones. Example: counts 1, 1, 1, 0 give 33, 33, 33, 0, total 99, so one
            // point is handed out.
            if (totalPercentage < 100) {
                val percentages = arrayListOf(p1, p2, p3, p4)
                val sortedPercentages = percentages.sortedDescending()
                val pointsToAdd = 100 - totalPercentage
                // On pass it, the first of the first three slots whose original value still equals
                // its entry in percentages and equals the (it % 4)-th largest original value is
                // chosen; if none matches, slot 3 is. With 33, 33, 33, 0, pass 0 picks slot 0.
                repeat(pointsToAdd) {
                    when {
                        p1 == percentages[0] && p1 == sortedPercentages[it % 4] -> PackageUtils.setSumAt(percentages[0], 1, percentages, 0)
                        p2 == percentages[1] && p2 == sortedPercentages[it % 4] -> PackageUtils.setSumAt(percentages[1], 1, percentages, 1)
                        p3 == percentages[2] && p3 == sortedPercentages[it % 4] -> PackageUtils.setSumAt(percentages[2], 1, percentages, 2)
                        else -> PackageUtils.setSumAt(percentages[3], 1, percentages, 3)
                    }
                }
                mBind.D.text = percentages[0].toString() + "%"
                mBind.N.text = percentages[1].toString() + "%"
                mBind.w.text = percentages[2].toString() + "%"
                mBind.I.text = percentages[3].toString() + "%"
            }
        } else {
            // With no day data at all, one full slice in the low-bin color is drawn and all bars
            // and labels read 0%.
            s.add(PieEntry(100F))
            colors.add(ContextCompat.getColor(AppContextHolder.appContext, ColorRes.colorLimitStep))
            mBind.B.progress = 0
            mBind.D.text = 0.toString() + "%"
            mBind.L.progress = 0
            mBind.N.text = 0.toString() + "%"
            mBind.u.progress = 0
            mBind.w.text = 0.toString() + "%"
            mBind.G.progress = 0
            mBind.I.text = 0.toString() + "%"
        }

        val pieChart = mBind.h
        // s and colors are in the same order, low to extreme, skipping empty bins.
        val pieDataSet = com.github.mikephil.charting.data.PieDataSet(s, "Label")
        pieDataSet.setColors(colors)
        val pieData = com.github.mikephil.charting.data.PieData(pieDataSet)
        val description = com.github.mikephil.charting.components.Description().apply { isEnabled = false }
        pieChart.description = description
        pieChart.setTransparentCircleRadius(0f)
        pieChart.rotationAngle = -15f
        // The hole radius is a percentage of the pie radius, which with the transparent hole color
        // leaves a ring.
        pieChart.holeRadius = 70f //在饼图中间添加白色的空心，半径长度为饼图半径的百分比
        pieChart.setHoleColor(Color.TRANSPARENT) //制空心颜色设置成完全透明0
        pieDataSet.setValueLinePart1OffsetPercentage(80f)
        pieDataSet.setValueLineColor(Color.TRANSPARENT)
        pieDataSet.setYValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE)
        pieDataSet.setSliceSpace(3f)
        pieChart.legend.isEnabled = false
        // Animates the slices in over 1400 milliseconds.
        pieChart.animateY(1400)
        pieChart.isRotationEnabled = false   //设置是否可以通过手势转动饼图
        pieChart.isHighlightPerTapEnabled = false //设置点击是否突出显示
        pieChart.setDrawEntryLabels(false) //隐藏名称文本
        pieChart.setDrawCenterText(false) //中心文字不显示
        pieData.notifyDataChanged()
        // Slice values are already 0 to 100, so the formatter only adds a percent sign and does
        // not rescale them.
        pieData.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(android.graphics.Color.WHITE)
        pieChart.data = pieData
        pieChart.postInvalidate()

        // Passes the date the caller gave, not the computed week start.
        mBind.g.setDate(mDate)

        // A zero maximum means the week had no positive reading, so all three stats show "-"
        // instead of zeros.
        if (maxHeartRate == 0) {
            mBind.r.text = "-"
            mBind.x.text = "-"
            mBind.q.text = "-"
        } else {
            mBind.r.text = maxHeartRate.toString()
            mBind.x.text = minHeartRate.toString()
            mBind.q.text = avgHeartRate.toString()
        }


    }

    /**
     * POSTING runs the handler on the thread that posts the event. Only messages keyed "TodayDate"
     * are handled, and their payload must be a Date, or the cast throws ClassCastException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(eventMessage: EventMessage) {
        when(eventMessage.b){
            "TodayDate" -> {
                todayDate = eventMessage.a as Date
                GeoLogUtils.logDebug("onGetEvent ${todayDate}")
                // Only a's week time is updated here; this handler does not call loadWeekData
                // itself.
                mBind.a.setWeekTime(todayDate)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Event registration starts in onStart and is released only in onDestroy, so events can
        // still arrive while the fragment is stopped.
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }
}
