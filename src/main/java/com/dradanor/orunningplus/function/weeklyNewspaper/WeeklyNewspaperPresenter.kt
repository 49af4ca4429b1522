package com.dradanor.orunningplus.function.weeklyNewspaper

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeManager
import com.dradanor.orunningplus.utils.getAppString

import app.mvp.LocationTarget

import com.github.mikephil.charting.components.Description

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import res.StringRes

/**
 * Builds the three weekly bar charts. They differ only in bar colour, the left-axis maximum
 * (14000, 10, 700) and the label shown for an x value with no weekday.
 */
class WeeklyNewspaperPresenter : WeeklyNewspaperContract.Presenter {

    var mModel: WeeklyNewspaperModel?=null
    var mView: WeeklyNewspaperContract.View?=null
    /**
     * The theme colour is read once when the presenter is built, so a later theme change is not
     * picked up by this instance.
     */
    val themeColor: DataColorModel? = ThemeManager.instance.getThemeColor()
    /**
     * These are the weekday labels in x-axis order. attachView appends to the list without
     * clearing it, so each extra attach adds another seven entries.
     */
    val date = ArrayList<String>()

    override fun attachView(rootView: LocationTarget) {
        // Throws ClassCastException unless rootView is a WeeklyNewspaperContract.View.
        this.attachView(rootView as WeeklyNewspaperContract.View)
    }

    fun attachView(mRootView: WeeklyNewspaperContract.View){
        mView = mRootView
        mModel = WeeklyNewspaperModel()

        // "time_format_week" chooses the first day of the week. 0 starts on Saturday, 1 (also the
        // default when unset) starts on Sunday, and any other value starts on Monday.
        if (SharedPrefsUtils.getInt("time_format_week",1) == 0){
            date.add(getAppString(StringRes.reminders_repeat_sat))
            date.add(getAppString(StringRes.reminders_repeat_sun))
            date.add(getAppString(StringRes.reminders_repeat_mon))
            date.add(getAppString(StringRes.reminders_repeat_tue))
            date.add(getAppString(StringRes.reminders_repeat_wed))
            date.add(getAppString(StringRes.reminders_repeat_thu))
            date.add(getAppString(StringRes.reminders_repeat_fri))
        }else if (SharedPrefsUtils.getInt("time_format_week",1) == 1){
            date.add(getAppString(StringRes.reminders_repeat_sun))
            date.add(getAppString(StringRes.reminders_repeat_mon))
            date.add(getAppString(StringRes.reminders_repeat_tue))
            date.add(getAppString(StringRes.reminders_repeat_wed))
            date.add(getAppString(StringRes.reminders_repeat_thu))
            date.add(getAppString(StringRes.reminders_repeat_fri))
            date.add(getAppString(StringRes.reminders_repeat_sat))
        }else{
            date.add(getAppString(StringRes.reminders_repeat_mon))
            date.add(getAppString(StringRes.reminders_repeat_tue))
            date.add(getAppString(StringRes.reminders_repeat_wed))
            date.add(getAppString(StringRes.reminders_repeat_thu))
            date.add(getAppString(StringRes.reminders_repeat_fri))
            date.add(getAppString(StringRes.reminders_repeat_sat))
            date.add(getAppString(StringRes.reminders_repeat_sun))
        }
    }

    /**
     * The date labels are kept here, so attaching again after this call appends a second set.
     */
    override fun detachView() {
        mView = null
        mModel = null
    }

    override fun getHeadPortrait(s: String) {
        mView?.showHeadPortrait(s = "12")
    }

    override fun showBarChart(map: Map<String, List<BarEntry>>, barChart: BarChart) {
        // Only the list stored under the key "map" is charted, and every other key in the map is
        // ignored.
        val b: IBarDataSet = BarDataSet(map["map"])
        b.m(
            ContextCompat.getColor(
                AppContextHolder.appContext, ColorRes.step_deep_yellow
            )
        )
        val data = BarData()
        data.b(b)
        data.i.add(b)
        barChart.setData(data)
        val description = Description()

        description.f = "柱状图"
        description.isEnabled = false

        barChart.description = description

        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setTouchEnabled(true)
        description.isEnabled = true
        description.f = "标题"
        barChart.setDrawBorders(false)

        // ObjectAnimator drives the target's phaseY setter from 0 to 1 over 1000 ms. The phaseX
        // animator below starts right after it on the same target, so the two run together.
        val target = barChart.t
        val interpolationMode = v3.c_2.a

        // 默认修改Y轴
        val yAnim = ObjectAnimator.ofFloat(
            target, "phaseY", 0f, 1f)
        yAnim.interpolator = interpolationMode
        yAnim.duration = 1000
        yAnim.addUpdateListener(target.a)
        yAnim.start()


        val target2 = barChart.t
        val interpolationMode2 = v3.c_2.a

        val xAnim = ObjectAnimator.ofFloat(
            target2, "phaseX", 0f, 1f)
        xAnim.interpolator = interpolationMode2
        xAnim.duration = 1000
        xAnim.addUpdateListener(target2.a)
        xAnim.start()

        barChart.getDescription().a = false
        barChart.setScaleEnabled(false)

        b.g = true
        b.i = f4.j_2.c(9f)
        b.f = 1f
        b.e = 15f

        // An empty colour string falls back to R.color.white. A non-empty string that is not a
        // valid colour makes Color.parseColor throw IllegalArgumentException.
        if (themeColor?.globalTextColor != null){
            b.o(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white)
        }

        val legend = barChart.getLegend()
        legend.k = 1
        legend.e = Color.WHITE

        val dataSet = ArrayList<IBarDataSet>()
        dataSet.add(b)

        a_2(dataSet).j = 0.2f

        val xAxis = barChart.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        // The label count follows the number of weekday names, which is 7 after a single attach.
        xAxis.setLabelCount(date.size)

        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // X values are 1-based, so 1f maps to date[0] and 7f maps to date[6]. Fractions
                // truncate, so 2.9f maps to date[1], and values outside 1..date.size get an empty
                // label.
                val index = value.toInt() - 1
                return if (index >= 0 && index < date.size) {
                    date[index]!!
                } else ""
            }
        }

        if(themeColor?.globalTextColor != null) {
            xAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            xAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
        }

        val launch = barChart.getAxisRight()
        launch.a = false

        val leftYAxis = barChart.getAxisLeft()
        leftYAxis.spaceTop = 10f
        leftYAxis.setAxisMinimum(0f)
        // This fixes the left axis at 0..14000 for this chart. The other two charts use 10 and
        // 700.
        leftYAxis.setAxisMaximum(14000f)
        leftYAxis.setAxisMinimum(0f)

        leftYAxis.enableGridDashedLine(10f, 10F, 0f)

        if (themeColor?.globalTextColor != null){
            leftYAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            leftYAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            leftYAxis.gridColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
        }
    }

    /**
     * This is the same setup as showBarChart, but with a green bar colour, a left-axis maximum of
     * 10, and "0" as the out-of-range label. The legend is styled before the data set here.
     */
    override fun showBarChart2(map: Map<String, List<BarEntry>>, barChart: BarChart) {
        val b: IBarDataSet = BarDataSet(map["map"])
        b.m(
            ContextCompat.getColor(
                AppContextHolder.appContext, ColorRes.distance_deep_green
            )
        )
        val data = BarData()
        data.b(b)
        data.i.add(b)
        barChart.setData(data)
        val description = Description()

        description.f = "柱状图"
        description.isEnabled = false

        barChart.description = description

        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setTouchEnabled(true)
        description.isEnabled = true
        description.f = "标题"
        barChart.setDrawBorders(false)

        val target = barChart.t
        val interpolationMode = v3.c_2.a

        // 默认修改Y轴
        val yAnim = ObjectAnimator.ofFloat(
            target, "phaseY", 0f, 1f)
        yAnim.interpolator = interpolationMode
        yAnim.duration = 1000
        yAnim.addUpdateListener(target.a)
        yAnim.start()


        val target2 = barChart.t
        val interpolationMode2 = v3.c_2.a

        val xAnim = ObjectAnimator.ofFloat(
            target2, "phaseX", 0f, 1f)
        xAnim.interpolator = interpolationMode2
        xAnim.duration = 1000
        xAnim.addUpdateListener(target2.a)
        xAnim.start()

        barChart.getDescription().a = false
        barChart.setScaleEnabled(false)

        val legend = barChart.getLegend()
        legend.k = 1
        legend.e = Color.WHITE

        b.g = true
        b.i = f4.j_2.c(9f)
        b.f = 1f
        b.e = 15f

        if (themeColor?.globalTextColor != null){
            b.o(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white)
        }

        val dataSet = ArrayList<IBarDataSet>()
        dataSet.add(b)

        a_2(dataSet).j = 0.2f

        val xAxis = barChart.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        xAxis.setLabelCount(date.size)

        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // X value 1f maps to date[0]. Out-of-range values show "0" here, while the other
                // two charts show an empty label.
                val index = value.toInt() - 1
                return if (index >= 0 && index < date.size) {
                    date[index]!!
                } else "0"
            }
        }

        if(themeColor?.globalTextColor != null) {
            xAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            xAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
        }

        val launch = barChart.getAxisRight()
        launch.a = false

        val leftYAxis = barChart.getAxisLeft()
        leftYAxis.spaceTop = 10f
        leftYAxis.setAxisMinimum(0f)
        // The left axis spans only 0..10 for this chart.
        leftYAxis.setAxisMaximum(10f)

        leftYAxis.enableGridDashedLine(10f, 10F, 0f)

        if (themeColor?.globalTextColor != null){
            leftYAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            leftYAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            leftYAxis.gridColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
        }
    }

    /**
     * This is the same setup as showBarChart2, but with a red bar colour, a left-axis maximum of
     * 700, and an empty out-of-range label.
     */
    override fun showBarChart3(map: Map<String, List<BarEntry>>, barChart: BarChart) {
        val b: IBarDataSet = BarDataSet(map["map"])
        b.m(
            ContextCompat.getColor(
                AppContextHolder.appContext, ColorRes.calories_deep_red
            )
        )
        val data = BarData()
        data.b(b)
        data.i.add(b)
        barChart.setData(data)
        val description = Description()

        description.f = "柱状图"
        description.isEnabled = false

        barChart.description = description

        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setTouchEnabled(true)
        description.isEnabled = true
        description.f = "标题"
        barChart.setDrawBorders(false)

        val target = barChart.t
        val interpolationMode = v3.c_2.a

        // 默认修改Y轴
        val yAnim = ObjectAnimator.ofFloat(
            target, "phaseY", 0f, 1f)
        yAnim.interpolator = interpolationMode
        yAnim.duration = 1000
        yAnim.addUpdateListener(target.a)
        yAnim.start()


        val target2 = barChart.t
        val interpolationMode2 = v3.c_2.a

        val xAnim = ObjectAnimator.ofFloat(
            target2, "phaseX", 0f, 1f)
        xAnim.interpolator = interpolationMode2
        xAnim.duration = 1000
        xAnim.addUpdateListener(target2.a)
        xAnim.start()

        barChart.getDescription().a = false
        barChart.setScaleEnabled(false)

        val legend = barChart.getLegend()
        legend.k = 1
        legend.e = Color.WHITE

        b.g = true
        b.i = f4.j_2.c(9f)
        b.f = 1f
        b.e = 15f

        if (themeColor?.globalTextColor != null){
            b.o(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white)
        }

        val dataSet = ArrayList<IBarDataSet>()
        dataSet.add(b)

        a_2(dataSet).j = 0.2f

        val xAxis = barChart.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        xAxis.setLabelCount(date.size)

        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // X value 1f maps to date[0]. Values outside 1..date.size get an empty label.
                val index = value.toInt() - 1
                return if (index >= 0 && index < date.size) {
                    date[index]!!
                } else ""
            }
        }

        if(themeColor?.globalTextColor != null) {
            xAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            xAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
        }

        val launch = barChart.getAxisRight()
        launch.a = false

        val leftYAxis = barChart.getAxisLeft()
        leftYAxis.spaceTop = 10f
        leftYAxis.setAxisMinimum(0f)
        // The left axis spans 0..700 for this chart.
        leftYAxis.setAxisMaximum(700f)
        leftYAxis.enableGridDashedLine(10f, 10F, 0f)

        if (themeColor?.globalTextColor != null){
            leftYAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            leftYAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
            leftYAxis.gridColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else R.color.white
        }
    }
}
